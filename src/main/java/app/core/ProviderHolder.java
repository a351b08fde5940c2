package app.core;

/**
 * Runs its initializer once, on the first getValue, and keeps the result.
 */
public final class ProviderHolder {
    private Supplier initializer;
    private Object value;

    public ProviderHolder(Supplier initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
