/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class ByteValueArrayAdapter {
    public static final ByteValueArrayAdapter INSTANCE = new ByteValueArrayAdapter();
}
