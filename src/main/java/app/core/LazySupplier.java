/*
 * Shared supplier whose get returns the value field of a LazyHolder built around a fresh LazyValue
 * at construction.
 */
package app.core;

public final class LazySupplier implements Supplier {
    public static final LazySupplier INSTANCE = new LazySupplier();
    public final LazyHolder holder;

    public LazySupplier() {
        LazyValue lazyValue = new LazyValue();
        this.holder = new LazyHolder(lazyValue);
    }

    @Override
    public final Object get() {
        return this.holder.value;
    }
}
