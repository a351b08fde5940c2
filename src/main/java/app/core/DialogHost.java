/*
 * Interface with no methods, implemented by DialogHostImpl.
 */
package app.core;

public interface DialogHost {
}
