/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class IntValueArrayAdapter {
    public static final IntValueArrayAdapter INSTANCE = new IntValueArrayAdapter();
}
