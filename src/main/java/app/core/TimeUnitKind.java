/*
 * Each constant name must match a TimeUnit constant, or TimeAmounts.of throws.
 */
package app.core;

public enum TimeUnitKind {
    MILLISECONDS,
    SECONDS
}
