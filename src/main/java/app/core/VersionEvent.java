/*
 * Lists the two Android version cases that tips are chosen for.
 */
package app.core;

public enum VersionEvent {
    ANDROID_VERSION_UPDATES_STOPPED,
    ANDROID_VERSION_UNSUPPORTED
}
