/*
 * One-argument Object-to-Object function used here for actions and callbacks.
 */
package app.core;

public interface Transform {
    Object invoke(Object value);
}
