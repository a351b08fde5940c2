/*
 * Each create call wraps the initializer in a new ProviderHolder.
 */
package app.core;

public final class ServiceLocator {
    public static ProviderHolder create(Supplier initializer) {
        return new ProviderHolder(initializer);
    }
}
