/*
 * Holds a single shared INSTANCE and no other state.
 */
package app.core;

public final class ShortValueAdapter {
    public static final ShortValueAdapter INSTANCE = new ShortValueAdapter();
}
