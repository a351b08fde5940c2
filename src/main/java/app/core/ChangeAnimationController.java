/*
 * Mutable holder of a progress timer, a current time and an update callback.
 */
package app.core;

public final class ChangeAnimationController {
    public ProgressTimer timer;
    public long currentTime;
    public UpdateCallback onUpdate;
}
