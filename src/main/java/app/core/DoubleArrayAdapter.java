/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class DoubleArrayAdapter {
    public static final DoubleArrayAdapter INSTANCE = new DoubleArrayAdapter();
}
