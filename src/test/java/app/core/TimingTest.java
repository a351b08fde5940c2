/*
 * Checks TimestampAdjuster's offsetting of sample times, its special first-timestamp values, its
 * handling of the 90 kHz wrap and its walk over an index range, followed by
 * ChangeAnimationAction's two kinds. The first sample seen fixes the offset, so later calls depend
 * on earlier ones. The animation tests build a controller and timer by hand and check the order in
 * which the update callback, item unlinking and end reasons happen.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimingTest {
    @Test
    public void adjustSampleTimestampOffsetsFromFirst() {
        TimestampAdjuster adjuster = new TimestampAdjuster(1000);
        // The first sample fixes the offset at 1000 - 5000 = -4000, so 5500 later maps to 1500.
        assertEquals(1000, adjuster.adjustSampleTimestamp(5000));
        assertEquals(1500, adjuster.adjustSampleTimestamp(5500));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void specialFirstTimestamps() {
        TimestampAdjuster unset = new TimestampAdjuster(1000);
        // Long.MIN_VALUE + 1 comes back unchanged and does not fix the offset.
        assertEquals(Long.MIN_VALUE + 1, unset.adjustSampleTimestamp(Long.MIN_VALUE + 1));
        assertFalse(unset.isInitialized());
        // With Long.MAX_VALUE as the first timestamp, samples pass through unshifted.
        assertEquals(5000, new TimestampAdjuster(Long.MAX_VALUE).adjustSampleTimestamp(5000));
        // Long.MAX_VALUE - 1 makes the adjuster take its first timestamp from the thread-local,
        // here 100, so 5000 maps to 100.
        TimestampAdjuster threadLocal = new TimestampAdjuster(Long.MAX_VALUE - 1);
        ((ThreadLocal<Long>) threadLocal.threadLocalFirstTimestamp).set(100L);
        assertEquals(100, threadLocal.adjustSampleTimestamp(5000));
    }

    @Test
    public void adjustTs90kUnwrapsAfterWrap() {
        TimestampAdjuster adjuster = new TimestampAdjuster(0);
        // The first value fixes the offset at 0; it lies 592 ticks below 2^33, where the 33-bit
        // counter wraps.
        assertEquals(0, adjuster.adjustTs90k(8589934000L));
        // 692 ticks past the wrap.
        assertEquals(7689, adjuster.adjustTs90k(100));
        // Results are in microseconds: 692 ticks at 90 kHz give about 7688.9, which comes out as
        // 7689. A further 90000 ticks add exactly one second, giving 1007689.
        assertEquals(1007689, adjuster.adjustTs90k(90100));
    }

    @Test
    public void iteratesInclusiveRangeThenFails() {
        // Iterates indices 2 to 3 inclusive over a source whose time is ten times the index and
        // whose duration is the index plus one.
        TimestampAdjuster range = new TimestampAdjuster(new TimestampSource() {
            public long getTimeUs(long index) {
                return index * 10;
            }

            public long getDurationUs(long index) {
                return index + 1;
            }
        }, 2, 3);
        assertTrue(range.next());
        assertEquals(20, range.getCurrentTimeUs());
        // getCurrentTimeUsAt gives the source's duration at the current index: 3 for index 2 and 4
        // for index 3.
        assertEquals(3, range.getCurrentTimeUsAt());
        assertTrue(range.next());
        assertEquals(30, range.getCurrentTimeUs());
        assertEquals(4, range.getCurrentTimeUsAt());
        assertFalse(range.next());
        // Past the end of the range there is no current index, so the read throws.
        assertThrows(IllegalStateException.class, range::getCurrentTimeUsAt);
    }

    @Test
    public void kindZeroCallsFinishCallback() {
        int[] calls = {0};
        // Kind 0 only calls the finish callback, once.
        new ChangeAnimationAction(0, (FinishCallback) () -> calls[0]++).apply(new AnimationSource(), false, 0f);
        assertEquals(1, calls[0]);
    }

    @Test
    public void kindOneMovesOrCompletesTimerOnceStopped() {
        // The controller and timer are wired by hand: one item with a linked partner, one pending
        // item, and a controller time of 20 before the timer's next time of 50.
        ChangeAnimationController controller = new ChangeAnimationController();
        ProgressTimer timer = new ProgressTimer();
        TimerItem item = new TimerItem();
        TimerItem linked = new TimerItem();
        item.linked = linked;
        timer.items.add(item);
        timer.pendingItems.add(new TimerItem());
        timer.nextTime = 50;
        controller.timer = timer;
        controller.currentTime = 20;
        int[] updates = {0};
        // Runs during the update. The timer already has the controller's old time 20 and creation
        // time 50, and the controller has moved to 50. The pending item and the link are still in
        // place, so the update comes before the clean-up.
        controller.onUpdate = () -> {
            updates[0]++;
            assertEquals(20, timer.currentTime);
            assertEquals(50, timer.creationTime);
            assertEquals(50, controller.currentTime);
            assertEquals(1, timer.pendingItems.size());
            assertNull(linked.endReason);
        };
        ChangeAnimationAction action = new ChangeAnimationAction(1, controller);
        // While the second argument is true, nothing is applied and the controller keeps time 20.
        action.apply(new AnimationSource(), true, 0.5f);
        assertEquals(20, controller.currentTime);
        // Once it is false, at fraction 0.5 the timer is moved with one update. The link is then
        // cleared, the pending items are dropped and the linked item ends normally, while the
        // timer itself has no end reason yet.
        action.apply(new AnimationSource(), false, 0.5f);
        assertEquals(1, updates[0]);
        assertNull(item.linked);
        assertTrue(timer.pendingItems.isEmpty());
        assertEquals(EndReason.NORMAL, linked.endReason);
        assertNull(timer.endReason);
        // At fraction 1 the timer is completed without a further update.
        action.apply(new AnimationSource(), false, 1f);
        assertEquals(1, updates[0]);
        assertEquals(EndReason.NORMAL, timer.endReason);
    }
}
