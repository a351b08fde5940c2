/*
 * Links a timer item to another item and records why it ended.
 */
package app.core;

public final class TimerItem {
    public TimerItem linked;
    public EndReason endReason;

    public static void completeItem(TimerItem item, EndReason reason, boolean notify) {
        item.endReason = reason;
    }
}
