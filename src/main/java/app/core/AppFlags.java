/*
 * Process-wide static boolean named suppressTips, false until something assigns it.
 */
package app.core;

public final class AppFlags {
    public static boolean suppressTips;
}
