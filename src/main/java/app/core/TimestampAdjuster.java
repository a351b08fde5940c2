package app.core;

import java.math.RoundingMode;

/**
 * Offsets sample timestamps and copes with the 33 bit wrap around of 90 kHz timestamps. Also
 * iterates over an index range of a {@link TimestampSource}.
 */
public final class TimestampAdjuster implements TimeProvider {

  // A ThreadLocal holding the first sample timestamp, or the TimestampSource when iterating.
  public final Object threadLocalFirstTimestamp;
  public final long firstSampleTimestamp;

  public long timestampOffsetUs;

  public long lastUnadjustedTimestamp;

  /**
   * Creates a new timestamp adjuster with the given first sample timestamp in microseconds.
   *
   * <p>Note: passing a value of {@link Long#MAX_VALUE} prevents the timestamp adjuster from being
   * initialized with the first sample timestamp passed to {@link #adjustSampleTimestamp(long)}.
   *
   */
  public TimestampAdjuster(long firstSampleTimestampUs) {
    threadLocalFirstTimestamp = new ThreadLocal<>();
    synchronized (this) {
      this.firstSampleTimestamp = firstSampleTimestampUs;
      // MAX_VALUE means a zero offset from the start. Otherwise the offset stays unset until the
      // first adjustSampleTimestamp call computes it.
      this.timestampOffsetUs = firstSampleTimestampUs == Long.MAX_VALUE ? 0 : -9223372036854775807L;
      // No previous timestamp yet, so the first adjustTs90k call skips wrap detection.
      this.lastUnadjustedTimestamp = -9223372036854775807L;
    }
  }

  /**
   * Creates an iterator over the indices {@code timeUs} to {@code durationUs} of {@code source}.
   */
  public TimestampAdjuster(TimestampSource source, long timeUs, long durationUs) {
    // Iterator mode reuses the fields: start index, inclusive end index, and a current index
    // starting one before timeUs.
    this.firstSampleTimestamp = timeUs;
    this.timestampOffsetUs = durationUs;
    this.lastUnadjustedTimestamp = timeUs - 1;

    this.threadLocalFirstTimestamp = source;
  }

  /**
   * Converts a 90 kHz clock timestamp to a timestamp in microseconds, placing it back into a 33-bit
   * range.
   *
   */
  public synchronized long adjustTs90k(long ts90k) {
    if (ts90k == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    long lastTimestamp = lastUnadjustedTimestamp;
    if (lastTimestamp != -9223372036854775807L) {
      // Pick the wrap of ts90k that lies closest to the last timestamp.
      long lastTs90k = MediaUtil.scaleLargeValue(lastTimestamp, 90000L, 1000000L, RoundingMode.DOWN);
      // Rounds to the nearest multiple of 2^33. Example: lastTs90k 8589934000, ts90k 100 gives
      // wrapCount 1 and candidates 100 and 8589934692. The latter is only 692 away, so it is kept.
      long wrapCount = (4294967296L + lastTs90k) / 8589934592L;
      long wrappedBelow = (wrapCount - 1L) * 8589934592L + ts90k;
      ts90k = wrapCount * 8589934592L + ts90k;
      if (Math.abs(wrappedBelow - lastTs90k) < Math.abs(ts90k - lastTs90k)) {
        ts90k = wrappedBelow;
      }
    }
    return adjustSampleTimestamp(MediaUtil.scaleLargeValue(ts90k, 1000000L, 90000L, RoundingMode.DOWN));
  }

  /**
   * Returns true if the offset has been set either by {@link #adjustSampleTimestamp} having been
   * called at least once, or by passing a non-MAX long as the firstSampleTimestamp for
   * initialization.
   */
  public synchronized boolean isInitialized() {
    return timestampOffsetUs != -9223372036854775807L;
  }

  /**
   * Offsets a timestamp in microseconds.
   *
   * <p>If the offset has not been set yet, it is determined from this timestamp so that it maps to
   * the first sample timestamp.
   *
   * @param timestampUs The timestamp to adjust in microseconds.
   * @return The adjusted timestamp in microseconds.
   */
  public synchronized long adjustSampleTimestamp(long timestampUs) {
    if (timestampUs == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    if (!isInitialized()) {
      // A first timestamp of Long.MAX_VALUE - 1 means the value is read from the calling thread's
      // thread-local.
      long firstSampleTimestampUs = firstSampleTimestamp == 9223372036854775806L
          ? (Long) ((ThreadLocal<?>) threadLocalFirstTimestamp).get()
          : firstSampleTimestamp;
      // This timestamp is the first in the stream.
      timestampOffsetUs = firstSampleTimestampUs - timestampUs;
      // Notify threads waiting for the timestamp offset to be determined.
      notifyAll();
    }
    // Recorded even when initializing, so the next adjustTs90k call unwraps relative to this
    // value.
    lastUnadjustedTimestamp = timestampUs;
    return timestampUs + timestampOffsetUs;
  }

  @Override
  public long getCurrentTimeUs() {
    // Valid only while the current index lies in the range. Otherwise it falls to the state check
    // and returns 0.
    if (lastUnadjustedTimestamp >= firstSampleTimestamp && lastUnadjustedTimestamp <= timestampOffsetUs) {
      TimestampSource source = (TimestampSource) threadLocalFirstTimestamp;
      return source.getTimeUs(lastUnadjustedTimestamp);
    } else {
      IllegalStateHelper.checkState();
      return 0;
    }
  }

  @Override
  public long getCurrentTimeUsAt() {
    if (lastUnadjustedTimestamp >= firstSampleTimestamp && lastUnadjustedTimestamp <= timestampOffsetUs) {
      TimestampSource source = (TimestampSource) threadLocalFirstTimestamp;
      return source.getDurationUs(lastUnadjustedTimestamp);
    } else {
      IllegalStateHelper.checkState();
      return 0;
    }
  }

  @Override
  public boolean next() {
    // The end bound is inclusive. With timeUs 2 and durationUs 4, next() yields 2, 3 and 4, then
    // false.
    return ++lastUnadjustedTimestamp <= timestampOffsetUs;
  }

}
