/*
 * Declares only the shared INSTANCE field and nothing else.
 */
package app.core;

public final class VoidAdapter {
    public static final VoidAdapter INSTANCE = new VoidAdapter();
}
