/*
 * Contract for scheduling a collection of cursors onto a task queue, and for resetting.
 */
package app.core;

import java.util.Collection;

public interface TaskScheduler {
    abstract Object schedule(Collection cursors, TaskQueue queue);

    abstract void reset();
}
