/*
 * Provides a shared INSTANCE and declares no other members.
 */
package app.core;

public final class StringAdapter {
    public static final StringAdapter INSTANCE = new StringAdapter();
}
