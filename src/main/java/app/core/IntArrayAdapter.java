/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class IntArrayAdapter {
    public static final IntArrayAdapter INSTANCE = new IntArrayAdapter();
}
