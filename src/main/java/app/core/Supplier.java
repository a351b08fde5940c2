/*
 * Single-method value source; ProviderHolder calls it for its lazy value.
 */
package app.core;

public interface Supplier {
    Object get();
}
