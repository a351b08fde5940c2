/*
 * Both methods always throw IllegalStateException with the given message and never return
 * normally.
 */
package app.core;

public final class Failures {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
