/*
 * Builds a ClassKey from the class's binary name, as returned by Class.getName.
 */
package app.core;

public final class ClassNames {
    public static ClassKey of(Class cls) {
        return new ClassKey(cls.getName());
    }
}
