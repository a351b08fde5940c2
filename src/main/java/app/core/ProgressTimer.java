/*
 * Keeps timer items, pending items and time stamps, and records why the timer ended; complete
 * stores only the reason given.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ProgressTimer {
    public final List<TimerItem> items = new ArrayList<>();
    public final List<TimerItem> pendingItems = new ArrayList<>();
    public long nextTime;
    public long creationTime;
    public long currentTime;
    public EndReason endReason;

    /**
     * Throws IndexOutOfBoundsException for an index outside items, as ArrayList.get does.
     */
    public TimerItem itemAt(int index) {
        return items.get(index);
    }

    // -1 leaves that time unchanged.
    public void updateTimes(long creationTime, long currentTime) {
        // Because -1 is the skip marker, a real time of -1 cannot be stored through updateTimes.
        if (creationTime != -1L) {
            this.creationTime = creationTime;
        }
        if (currentTime != -1L) {
            this.currentTime = currentTime;
        }
    }

    /**
     * Only endReason changes here; items and times stay as they were.
     */
    public static void complete(ProgressTimer timer, EndReason reason, boolean notify) {
        timer.endReason = reason;
    }
}
