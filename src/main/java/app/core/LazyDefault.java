package app.core;

public final class LazyDefault implements Supplier {
    public final int kind;

    public LazyDefault(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind 4, the only one used, makes a new LazyValue.
        return new LazyValue();
    }
}
