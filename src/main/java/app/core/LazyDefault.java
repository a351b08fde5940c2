package app.core;

public final class LazyDefault implements Supplier {
    public final int kind;

    public LazyDefault(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind 4 is the only kind there is.
        if (kind != 4) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        return new LazyValue();
    }
}
