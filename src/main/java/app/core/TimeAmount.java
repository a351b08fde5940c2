package app.core;

/**
 * Durations are longs in nanoseconds, as TimeAmounts.of makes them.
 */
public final class TimeAmount {
    public static long toMillis(long duration) {
        return duration / 1_000_000L;
    }
}
