/*
 * Map key that identifies a class by its name; equality and hashing use only the name string.
 */
package app.core;

public final class ClassKey {
    public final String name;

    public ClassKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassKey && name.equals(((ClassKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
