// Stand-in for Lottie's LottieAnimationView. Lottie is a renderer: its AAR puts no jar on Maven's
// class path, and the project reads the view's drawable, which Lottie keeps private. This view draws
// nothing; it keeps the raw animation it is given and the value callbacks added for key paths.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LottieAnimationView extends View {
    public final Drawable lottieDrawable = new Drawable();
    public int animationResId;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(int rawResId) {
        animationResId = rawResId;
    }

    /** The animation's drawable: keeps each value callback with its key path and property. */
    public static final class Drawable {
        public final List<Object[]> valueCallbacks = new ArrayList<>();

        public void addValueCallback(Object keyPath, Object property, Object callback) {
            valueCallbacks.add(new Object[] {keyPath, property, callback});
        }
    }
}
