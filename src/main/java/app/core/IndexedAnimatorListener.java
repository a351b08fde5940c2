/*
 * For kind 2, when an animation ends, marks the tutorial as running and starts its pulse animator,
 * so the pulse follows the earlier animation; other kinds do nothing.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IndexedAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ScrollbarTutorialAnimator tutorial;

    public IndexedAnimatorListener(int kind, ScrollbarTutorialAnimator tutorial) {
        this.kind = kind;
        this.tutorial = tutorial;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            tutorial.running = true;
            tutorial.pulseAnimator.start();
        }
    }
}
