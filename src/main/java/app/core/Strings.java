package app.core;

public final class Strings {
    public static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
