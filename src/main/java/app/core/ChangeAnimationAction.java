/*
 * Kind 0 forwards every apply to a FinishCallback target; other kinds cast the target to
 * ChangeAnimationController and, once the animation stops, settle its ProgressTimer.
 */
package app.core;

public final class ChangeAnimationAction implements AnimationCallback {
    public final int kind;
    public final Object target;

    public ChangeAnimationAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void apply(AnimationSource animatable, boolean isAnimationRunning, float animationProgress) {
        switch (kind) {
            case 0:
                ((FinishCallback) this.target).onFinished();
                return;
            default:
                ChangeAnimationController changeAnimationController = (ChangeAnimationController) target;
                ProgressTimer lifecycleProgressTimer = changeAnimationController.timer;
                // Calls made while the animation runs do nothing; both stop paths use NORMAL as
                // the end reason.
                if (!isAnimationRunning) {
                    EndReason reason = EndReason.NORMAL;
                    // Stopped short of 1.0, e.g. at 0.6: the timer moves to its saved nextTime,
                    // the controller's currentTime follows, onUpdate runs if set, pending items
                    // are cleared, and only then is the detached item completed.
                    if (animationProgress < 1.0f) {
                        long nextCreationTime = lifecycleProgressTimer.nextTime;
                        TimerItem item = lifecycleProgressTimer.itemAt(0);
                        TimerItem elapsedTimeHandlerItem = item.linked;
                        // Detaching the first item's linked item here keeps it for completion
                        // after pendingItems is cleared.
                        item.linked = null;
                        lifecycleProgressTimer.updateTimes(-1L, changeAnimationController.currentTime);
                        lifecycleProgressTimer.updateTimes(nextCreationTime, -1L);
                        changeAnimationController.currentTime = nextCreationTime;
                        UpdateCallback callback = changeAnimationController.onUpdate;
                        if (callback != null) {
                            callback.run();
                        }
                        lifecycleProgressTimer.pendingItems.clear();
                        if (elapsedTimeHandlerItem != null) {
                            elapsedTimeHandlerItem.completeItem(elapsedTimeHandlerItem, reason, true);
                            return;
                        }
                        return;
                    }
                    // Reaching 1.0 completes the whole timer instead, passing false as the last
                    // argument.
                    lifecycleProgressTimer.complete(lifecycleProgressTimer, reason, false);
                }
                return;
        }
    }
}
