/*
 * View holding fade-in and pulse amounts; each setter stores its value and calls invalidate so the
 * view is redrawn.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class ScrollbarHost extends View {
    public final Context context;
    public float fadeIn;
    public float pulse;

    public ScrollbarHost(Context context) {
        super(context);
        this.context = context;
    }

    public void setFadeIn(float value) {
        fadeIn = value;
        invalidate();
    }

    public void setPulse(float value) {
        pulse = value;
        invalidate();
    }
}
