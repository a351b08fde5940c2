/*
 * Gives a microsecond time and duration for each long index.
 */
package app.core;

public interface TimestampSource {
    long getTimeUs(long index);

    long getDurationUs(long index);
}
