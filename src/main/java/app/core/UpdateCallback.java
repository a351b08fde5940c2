/*
 * No-argument callback without a result, invoked through run.
 */
package app.core;

public interface UpdateCallback {
    void run();
}
