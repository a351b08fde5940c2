/*
 * Empty final class with no fields or methods declared here.
 */
package app.core;

public final class PointerState {
}
