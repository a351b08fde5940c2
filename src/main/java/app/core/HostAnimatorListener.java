/*
 * Animator end listener. For kind 0 it clears the tutorial's running flag and then calls the
 * tutorial's finish callback; for any other kind it does nothing.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HostAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ScrollbarHost host;
    public final ScrollbarTutorialAnimator tutorial;

    public HostAnimatorListener(int kind, ScrollbarHost host, ScrollbarTutorialAnimator tutorial) {
        this.kind = kind;
        this.host = host;
        this.tutorial = tutorial;
    }

    // A cancelled animator also ends, so this covers both.
    @Override
    public void onAnimationEnd(Animator animation) {
        // The running flag is cleared before the callback runs, so the callback already sees the
        // tutorial as stopped.
        if (kind == 0) {
            tutorial.running = false;
            tutorial.callback.onFinished();
        }
    }
}
