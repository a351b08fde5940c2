/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class IntValueAdapter {
    public static final IntValueAdapter INSTANCE = new IntValueAdapter();
}
