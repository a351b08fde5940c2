/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class ByteAdapter {
    public static final ByteAdapter INSTANCE = new ByteAdapter();
}
