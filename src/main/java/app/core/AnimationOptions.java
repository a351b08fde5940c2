/*
 * Option object passed in when building animation content.
 */
package app.core;

public final class AnimationOptions {
    public AnimationOptions(int i) {
    }
}
