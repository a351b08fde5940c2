/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class LongArrayAdapter {
    public static final LongArrayAdapter INSTANCE = new LongArrayAdapter();
}
