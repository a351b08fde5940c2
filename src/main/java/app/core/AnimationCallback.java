/*
 * Callback that receives an animation source, whether it is running, and its progress.
 */
package app.core;

public interface AnimationCallback {
    void apply(AnimationSource animatable, boolean isAnimationRunning, float animationProgress);
}
