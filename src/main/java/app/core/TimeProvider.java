/*
 * Interface for microsecond time readings and a next step returning a boolean.
 */
package app.core;

public interface TimeProvider {
    long getCurrentTimeUs();

    long getCurrentTimeUsAt();

    boolean next();
}
