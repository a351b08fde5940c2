/*
 * Offers a DEFAULT instance and declares no other members.
 */
package app.core;

public final class SingletonValueType {
    public static final SingletonValueType DEFAULT = new SingletonValueType();
}
