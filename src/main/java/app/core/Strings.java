/*
 * Compares two strings for equality by delegating to ObjectUtils.equal.
 */
package app.core;

public final class Strings {
    public static boolean same(String a, String b) {
        return ObjectUtils.equal(a, b);
    }
}
