/*
 * Callback interface with a single onFinished method that takes no arguments.
 */
package app.core;

public interface FinishCallback {
    void onFinished();
}
