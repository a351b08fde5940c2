/*
 * Holds a mutable start/end pair; the no-argument constructor sets both to Long.MIN_VALUE + 1, and
 * the three-argument one ignores its int.
 */
package app.core;

public final class TimeSpan {
    public long start;
    public long end;

    public TimeSpan() {
        start = -9223372036854775807L;
        end = -9223372036854775807L;
    }

    public TimeSpan(int ignored, long startValue, long endValue) {
        start = startValue;
        end = endValue;
    }

    public TimeSpan(long startValue, long endValue) {
        start = startValue;
        end = endValue;
    }
}
