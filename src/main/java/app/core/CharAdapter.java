/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class CharAdapter {
    public static final CharAdapter INSTANCE = new CharAdapter();
}
