package app.core

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue

/** Names the animation layers a value callback applies to; "**" matches any depth. */
class AnimationKeyPath(vararg val keys: String)

object AnimationProperties {
    @Suppress("DEPRECATION")
    val COLOR_FILTER = ColorFilter()
}

class TintColorFilter(color: Int, val kind: Int) : PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)

class ValueCallbackAdapter(val kind: Int, val value: Any?)

object ColorResolver {
    fun resolve(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // A colour resource or colour state list gives its (default) colour; a literal its data.
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
