/*
 * Describes a property by owning class, name, signature and flags, all fixed at construction,
 * while subclasses define get to read it from a receiver.
 */
package app.core;

public abstract class SimplePropertyReference {
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public SimplePropertyReference(Class owner, String name, String signature, int flags) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract Object get(Object receiver);
}
