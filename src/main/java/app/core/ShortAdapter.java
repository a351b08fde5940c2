/*
 * Exposes a shared INSTANCE and declares nothing else.
 */
package app.core;

public final class ShortAdapter {
    public static final ShortAdapter INSTANCE = new ShortAdapter();
}
