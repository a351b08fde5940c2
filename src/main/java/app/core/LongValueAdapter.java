/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class LongValueAdapter {
    public static final LongValueAdapter INSTANCE = new LongValueAdapter();
}
