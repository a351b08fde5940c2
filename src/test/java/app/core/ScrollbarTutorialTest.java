/*
 * Steps the scrollbar tutorial animator frame by frame. With the Choreographer paused, each idle
 * step of the main looper draws one frame, so the test can stop between the fade-in and the pulse.
 * The animator writes its fade and pulse values into the host and starts the pulse only once the
 * fade reaches 1. When the pulse is cancelled, it runs the finish callback once.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import bitpit.launcher.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ScrollbarTutorialTest {
    // A paused Choreographer draws one frame per idle call.
    private static void advance(long millis) {
        // Steps in whole 16 ms frames and rounds up, so advance(1500) runs 94 frames, which is
        // 1504 ms.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void fadesInThenPulsesUntilCancelled() {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        ScrollbarHost host = new ScrollbarHost(app);
        int[] finished = {0};
        ScrollbarTutorialAnimator tutorial = new ScrollbarTutorialAnimator(host, () -> finished[0]++);
        assertEquals(app.getResources().getDimension(R.dimen.scrollbar_tutorial_pointer_icon_size),
                tutorial.pointerSize, 0f);
        // About 1.5 s in, the fade is partway done and the pulse has not started yet.
        advance(1500);
        assertTrue(host.fadeIn > 0f && host.fadeIn < 1f);
        assertFalse(tutorial.pulseAnimator.isStarted());
        // After 1504 + 1712 = 3216 ms in all, the fade has reached 1 and the pulse is running.
        advance(1700);
        assertEquals(1f, host.fadeIn, 0f);
        assertTrue(tutorial.running && tutorial.pulseAnimator.isStarted());
        // 3/4 into pass 1, then into pass 2, which runs backwards.
        advance(1800);
        assertTrue(host.pulse > 0.5f);
        advance(2000);
        assertTrue(host.pulse < 0.5f);
        assertEquals(0, finished[0]);
        // Cancelling the pulse ends the tutorial and calls the finish callback exactly once.
        tutorial.pulseAnimator.cancel();
        assertFalse(tutorial.running);
        assertEquals(1, finished[0]);
    }
}
