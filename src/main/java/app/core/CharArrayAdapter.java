/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class CharArrayAdapter {
    public static final CharArrayAdapter INSTANCE = new CharArrayAdapter();
}
