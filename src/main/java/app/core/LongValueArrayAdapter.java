/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class LongValueArrayAdapter {
    public static final LongValueArrayAdapter INSTANCE = new LongValueArrayAdapter();
}
