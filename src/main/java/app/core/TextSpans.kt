/*
 * InlineDrawableSpan sizes its drawable from the paint's text size in getSize and centers it
 * vertically in draw, tinting it with the text color when asked; the helper objects mutate and
 * tint drawables, load them by resource id and round floats.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/** Draws the drawable in place of its text, [scale] times the text size high. */
class InlineDrawableSpan(val drawable: Drawable, val scale: Float, val tintWithText: Boolean) : ReplacementSpan() {

    /**
     * getSize must run before draw, because it sets the bounds whose height draw reads.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val height = MathHelpers.roundToInt(paint.textSize * scale)
        val intrinsicHeight = drawable.intrinsicHeight
        // Width keeps the aspect ratio: text size 20 at scale 1.5 gives height 30, so a 48 by 24
        // drawable gets width 60; a drawable without intrinsic height, such as a color, comes out
        // square.
        val width = if (intrinsicHeight > 0) height * drawable.intrinsicWidth / intrinsicHeight else height
        drawable.setBounds(0, 0, width, height)
        return width
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (tintWithText) drawable.setTint(paint.color)
        canvas.save()
        // Centers the drawable between line top and bottom: top 0, bottom 40 and height 30 give an
        // offset of 5.
        canvas.translate(x, (top + bottom - drawable.bounds.height()) / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}

object DrawableTints {
    // Mutated so a tint stays with this drawable, not every one loaded from the same resource.
    fun wrap(drawable: Drawable): Drawable = drawable.mutate()

    fun setTint(drawable: Drawable, color: Int) = drawable.setTint(color)
}

object ResourceLoader {
    /**
     * Returns null for an unknown resource id instead of throwing.
     */
    fun getDrawable(context: Context, resId: Int): Drawable? = try {
        context.getDrawable(resId)
    } catch (e: Resources.NotFoundException) {
        null
    }
}

object MathHelpers {
    /**
     * Halves round up, so 2.5 gives 3 and -2.5 gives -2.
     */
    fun roundToInt(value: Float): Int = Math.round(value)
}
