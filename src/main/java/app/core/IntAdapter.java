/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class IntAdapter {
    public static final IntAdapter INSTANCE = new IntAdapter();
}
