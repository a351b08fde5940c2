/*
 * Exposes a shared INSTANCE and declares nothing else.
 */
package app.core;

public final class TimeAmountAdapter {
    public static final TimeAmountAdapter INSTANCE = new TimeAmountAdapter();
}
