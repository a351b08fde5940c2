/*
 * Holds one shared INSTANCE with no other fields or methods.
 */
package app.core;

public final class SingletonValueTypeAdapter {
    public static final SingletonValueTypeAdapter INSTANCE = new SingletonValueTypeAdapter();
}
