/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class OptionalValueTypeAdapter {
    public static final OptionalValueTypeAdapter INSTANCE = new OptionalValueTypeAdapter();
}
