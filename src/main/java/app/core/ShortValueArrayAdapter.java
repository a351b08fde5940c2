/*
 * Declares only the shared INSTANCE field and nothing else.
 */
package app.core;

public final class ShortValueArrayAdapter {
    public static final ShortValueArrayAdapter INSTANCE = new ShortValueArrayAdapter();
}
