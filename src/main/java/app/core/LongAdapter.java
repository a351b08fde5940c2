/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class LongAdapter {
    public static final LongAdapter INSTANCE = new LongAdapter();
}
