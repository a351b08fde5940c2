/*
 * Empty final class with no state or behavior declared.
 */
package app.core;

public final class Session {
}
