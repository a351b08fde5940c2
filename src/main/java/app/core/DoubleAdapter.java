/*
 * Stateless type exposing one shared instance in the static INSTANCE field.
 */
package app.core;

public final class DoubleAdapter {
    public static final DoubleAdapter INSTANCE = new DoubleAdapter();
}
