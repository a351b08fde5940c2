/*
 * Receives whether a version tip should show and can be dismissed.
 */
package app.core;

public interface VersionEventListener {
    void onStateChanged(boolean shouldShowTip, boolean canDismissTip);
}
