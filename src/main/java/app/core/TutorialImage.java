/*
 * Holds one int drawable value, set once at construction.
 */
package app.core;

public final class TutorialImage {
    public final int drawable;

    public TutorialImage(int drawable, int mask) {
        this.drawable = drawable;
    }
}
