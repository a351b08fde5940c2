/*
 * Empty marker type passed to animation callbacks as the animated source.
 */
package app.core;

public final class AnimationSource {
}
