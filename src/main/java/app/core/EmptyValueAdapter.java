/*
 * Stateless type whose single shared instance is named VALUE.
 */
package app.core;

public final class EmptyValueAdapter {
    public static final EmptyValueAdapter VALUE = new EmptyValueAdapter();
}
