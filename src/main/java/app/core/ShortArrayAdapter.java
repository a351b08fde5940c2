/*
 * Offers one shared INSTANCE; no other members are declared.
 */
package app.core;

public final class ShortArrayAdapter {
    public static final ShortArrayAdapter INSTANCE = new ShortArrayAdapter();
}
