/*
 * Holds one mutable initialized flag, false until someone sets it.
 */
package app.core;

public final class ScrollState {
    public boolean initialized;
}
