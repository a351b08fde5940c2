/*
 * Builds the tutorial pointer's two animators for a scrollbar host and starts only the 3-second
 * fade-in; the pulse animator is built but left unstarted here. Each animator reports frames to
 * the host through a HostUpdateListener tagged 2 or 3, and its other listener receives this
 * object. The constructor never sets pointerShown, pointerState or running, so they begin as null,
 * null and false.
 */
package app.core;

import android.animation.ValueAnimator;

import bitpit.launcher.R;

public final class ScrollbarTutorialAnimator {
    public final ScrollbarHost host;
    public final FinishCallback callback;
    public final float pointerSize;
    public final ValueAnimator fadeInAnimator;
    public final ValueAnimator pulseAnimator;
    public Boolean pointerShown;
    public PointerState pointerState;
    public boolean running;

    public ScrollbarTutorialAnimator(ScrollbarHost view,
                                     FinishCallback onFinished) {
        host = view;
        callback = onFinished;
        pointerSize = UntypedDecoderKt.getDimensionValue(view.context,
                R.dimen.scrollbar_tutorial_pointer_icon_size);
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        AnimatorDurations.setDuration(fadeIn, TimeAmounts.of(3, TimeUnitKind.SECONDS));
        fadeIn.addUpdateListener(new HostUpdateListener(view, fadeIn, 2));
        fadeIn.addListener(new IndexedAnimatorListener(2, this));
        fadeInAnimator = fadeIn;
        // The pulse runs 2 seconds per pass after a 300 ms delay, repeats forever and reverses
        // direction each pass.
        ValueAnimator repeating = ValueAnimator.ofFloat(0.0f, 1.0f);
        AnimatorDurations.setDuration(repeating, TimeAmounts.of(2, TimeUnitKind.SECONDS));
        repeating.setStartDelay(TimeAmount.toMillis(TimeAmounts.of(300,
                TimeUnitKind.MILLISECONDS)));
        repeating.setRepeatCount(ValueAnimator.INFINITE);
        repeating.setRepeatMode(ValueAnimator.REVERSE);
        repeating.addUpdateListener(new HostUpdateListener(view, repeating, 3));
        repeating.addListener(new HostAnimatorListener(0, view, this));
        pulseAnimator = repeating;
        // Starting last ensures pulseAnimator is already assigned if fade-in listeners, which
        // start may call synchronously, touch this object.
        fadeInAnimator.start();
    }
}
