/*
 * Holds an immutable set of range settings: a required label and description, long bounds, and
 * optional start, end, step and enabled values. Each copy method builds a new instance through the
 * constructor, so its checks run again.
 */
package app.core;

public final class RangeSpec {
    public final String label;
    public final String description;
    public final long minimum;
    public final long offset;
    public final long limit;
    public final long interval;
    public final long window;
    /**
     * These boxed fields may be null to mean unset, and no check applies to them.
     */
    public final Long startValue;
    public final Long endValue;
    public final Long step;
    public final Boolean enabled;

    public RangeSpec(
            String label,
            String description,
            long minimum,
            long offset,
            long limit,
            long interval,
            long window,
            Long startValue,
            Long endValue,
            Long step,
            Boolean enabled) {
        // A null label or description is rejected; the numeric checks run after the fields are
        // assigned, but a failure still returns no instance.
        ObjectUtils.checkNotNull(label);
        ObjectUtils.checkNotNull(description);
        this.label = label;
        this.description = description;
        this.minimum = minimum;
        this.offset = offset;
        this.limit = limit;
        this.interval = interval;
        this.window = window;
        this.startValue = startValue;
        this.endValue = endValue;
        this.step = step;
        this.enabled = enabled;
        // Interval is the only primitive left unchecked, so a negative interval is accepted.
        ObjectUtils.checkArgument(minimum >= 0L);
        ObjectUtils.checkArgument(offset >= 0L);
        ObjectUtils.checkArgument(limit >= 0L);
        ObjectUtils.checkArgument(window >= 0L);
    }

    public final RangeSpec withInterval(long interval) {
        return new RangeSpec(
                this.label,
                this.description,
                this.minimum,
                this.offset,
                this.limit,
                interval,
                this.window,
                this.startValue,
                this.endValue,
                this.step,
                this.enabled);
    }

    /**
     * Keeps startValue but replaces endValue, step and enabled together, so passing null clears
     * any of them.
     */
    public final RangeSpec withBounds(Long endValue, Long step, Boolean enabled) {
        return new RangeSpec(
                this.label,
                this.description,
                this.minimum,
                this.offset,
                this.limit,
                this.interval,
                this.window,
                this.startValue,
                endValue,
                step,
                enabled);
    }

}
