/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class FloatAdapter {
    public static final FloatAdapter INSTANCE = new FloatAdapter();
}
