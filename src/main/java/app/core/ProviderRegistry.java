/*
 * Holds one shared default ProviderHolder, built through ServiceLocator during interface
 * initialization.
 */
package app.core;

public interface ProviderRegistry {
    ProviderHolder DEFAULT_PROVIDER = ServiceLocator.create(new LazyDefault(4));
}
