/*
 * Callback interface that receives a result to resume with.
 */
package app.core;

public interface Continuation {
    void resumeWith(Object result);
}
