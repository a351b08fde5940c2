/*
 * Holds the raw resource id of an animation shown as dialog content.
 */
package app.core;

public final class AnimationContent {
    public final int raw;

    public AnimationContent(boolean z, boolean z2, AnimationOptions options, int raw) {
        this.raw = raw;
    }
}
