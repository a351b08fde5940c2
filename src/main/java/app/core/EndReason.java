/*
 * Enum of end reasons with one constant, NORMAL.
 */
package app.core;

public enum EndReason {
    NORMAL
}
