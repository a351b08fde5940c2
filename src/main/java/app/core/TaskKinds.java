/*
 * Defines the default task kind and creates a WorkerFactory tag during class initialization.
 */
package app.core;

public abstract class TaskKinds {
    public static final int DEFAULT_KIND = 0;

    static {
        Tags.create("WorkerFactory");
    }
}
