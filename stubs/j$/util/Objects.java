// Stand-in for the desugared Java library's j$.util.Objects, which Android's build tools add to
// apps and no Maven artifact serves; requireNonNull hands on to java.util.Objects.
package j$.util;

public final class Objects {
    public static <T> T requireNonNull(T obj) {
        return java.util.Objects.requireNonNull(obj);
    }
}
