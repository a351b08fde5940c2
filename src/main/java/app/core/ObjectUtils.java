/*
 * Precondition helpers that throw NullPointerException or IllegalArgumentException without a
 * message, plus an equality check that accepts nulls.
 */
package app.core;

public final class ObjectUtils {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void requireNonNull(Object value) {
        checkNotNull(value);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls count as equal, and a null never equals a non-null; otherwise a's equals
        // decides.
        return a == null ? b == null : a.equals(b);
    }
}
