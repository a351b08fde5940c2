/*
 * Sets a ValueAnimator's duration after converting the given amount with TimeAmount.toMillis.
 */
package app.core;

import android.animation.ValueAnimator;

public final class AnimatorDurations {
    public static void setDuration(ValueAnimator animator, long duration) {
        animator.setDuration(TimeAmount.toMillis(duration));
    }
}
