/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class ByteArrayAdapter {
    public static final ByteArrayAdapter INSTANCE = new ByteArrayAdapter();
}
