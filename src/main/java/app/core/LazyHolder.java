/*
 * Holds one LazyValue, fixed at construction.
 */
package app.core;

public final class LazyHolder {
    public final LazyValue value;

    public LazyHolder(LazyValue value) {
        this.value = value;
    }
}
