/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class BooleanAdapter {
    public static final BooleanAdapter INSTANCE = new BooleanAdapter();
}
