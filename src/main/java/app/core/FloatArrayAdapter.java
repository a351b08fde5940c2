/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class FloatArrayAdapter {
    public static final FloatArrayAdapter INSTANCE = new FloatArrayAdapter();
}
