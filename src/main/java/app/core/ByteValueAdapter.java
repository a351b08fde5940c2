/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class ByteValueAdapter {
    public static final ByteValueAdapter INSTANCE = new ByteValueAdapter();
}
