/*
 * Converts to nanoseconds via the same-named TimeUnit: 2 SECONDS gives 2000000000.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class TimeAmounts {
    public static long of(long amount, TimeUnitKind unit) {
        return TimeUnit.valueOf(unit.name()).toNanos(amount);
    }
}
