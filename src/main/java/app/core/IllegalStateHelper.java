package app.core;

import java.util.NoSuchElementException;

/**
 * Throws the state failures that callers raise once they know the state is wrong.
 */
public final class IllegalStateHelper {
    public static void checkState() {
        throw new IllegalStateException();
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void failEmpty() {
        throw new NoSuchElementException("List is empty.");
    }

    public static void failUnreachable() {
        throw new IllegalStateException("Unreachable");
    }
}
