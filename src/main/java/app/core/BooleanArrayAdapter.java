/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class BooleanArrayAdapter {
    public static final BooleanArrayAdapter INSTANCE = new BooleanArrayAdapter();
}
