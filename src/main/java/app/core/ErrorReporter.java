package app.core;

import android.util.Log;

/**
 * Reports unexpected values and failures to the log.
 */
public final class ErrorReporter {
    public static void report(Object error) {
        if (error instanceof Throwable) {
            Log.e("ErrorReporter", "Reported failure", (Throwable) error);
        } else {
            Log.e("ErrorReporter", "Reported: " + error);
        }
    }
}
