/*
 * Passes each animation frame's value to the scrollbar host: kind 2 drives the fade-in, kind 3 the
 * pulse, and other kinds ignore frames.
 */
package app.core;

import android.animation.ValueAnimator;

public final class HostUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScrollbarHost host;
    public final ValueAnimator animator;
    public final int kind;

    public HostUpdateListener(ScrollbarHost host, ValueAnimator animator, int kind) {
        this.host = host;
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Reads the value from the stored animator, not the callback argument. The cast needs a
        // float animator, such as one from ofFloat.
        float value = (Float) animator.getAnimatedValue();
        switch (kind) {
            case 2:
                host.setFadeIn(value);
                break;
            case 3:
                host.setPulse(value);
                break;
        }
    }
}
