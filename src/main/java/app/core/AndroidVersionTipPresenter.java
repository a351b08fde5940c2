/*
 * Decides whether to show two Android version tips and builds them: one for when updates for the
 * running Android version have stopped, and one for when that version is unsupported. The
 * constructor binds a dismissal flag in shared preferences, adds itself as a listener on the
 * version state, and registers for both version events on the event bus; start registers for them
 * again. shouldShowTip gates each event, and createTip turns it into a tip whose action is a
 * VersionTipAction tagged 0 or 1.
 */
package app.core;

import android.content.SharedPreferences;

import bitpit.launcher.R;

// Presents tips related to Android version/app support.
public final class AndroidVersionTipPresenter implements TipListener, VersionEventListener {

    public final VersionState versionState;
    public final Navigator navigator;
    public final EventBus eventBus;

    /**
     * Dismissal flag for the updates-stopped tip, kept in the given preferences and false until
     * set.
     */
    public final BooleanPreference dismissedTipPreference;

    /**
     * versionState must be a VersionStateImpl, because the constructor and shouldShowTip cast it
     * and would throw ClassCastException otherwise.
     */
    public AndroidVersionTipPresenter(SharedPreferences preferences,
        VersionState versionState, Navigator navigator, EventBus eventBus) {
        this.versionState = versionState;
        this.navigator = navigator;
        this.eventBus = eventBus;

        dismissedTipPreference = PreferenceHelper.booleanPreference(preferences,
            "bitpit.launcher.key.ANDROID_VERSION_UPDATES_STOPPED_TIP_DISMISSED", false);

        ((VersionStateImpl) versionState).listeners.add(this);

        eventBus.register(VersionEvent.ANDROID_VERSION_UPDATES_STOPPED, this);
        eventBus.register(VersionEvent.ANDROID_VERSION_UNSUPPORTED, this);
    }

    @Override
    public void start() {
        eventBus.register(VersionEvent.ANDROID_VERSION_UPDATES_STOPPED, this);
        eventBus.register(VersionEvent.ANDROID_VERSION_UNSUPPORTED, this);
    }

    @Override
    public void stop() {
        // Do nothing
    }

    @Override
    public boolean shouldShowTip(VersionEvent type) {
        switch (type) {
            // This case also requires that tips are not globally suppressed and that the version
            // is not unsupported, so this tip and the unsupported one are never both shown for the
            // same state.
            case ANDROID_VERSION_UPDATES_STOPPED:
                // Shown only after the fixed cut-off time and until it has been dismissed
                return !AppFlags.suppressTips && !((VersionStateImpl) versionState).unsupported
                    && System.currentTimeMillis() >= 1782856800000L
                    && !(Boolean) dismissedTipPreference.get();
            // Ignores suppression and dismissal, so this tip shows whenever the version state is
            // unsupported.
            case ANDROID_VERSION_UNSUPPORTED:
                return ((VersionStateImpl) versionState).unsupported;
            default:
                ErrorReporter.report(type);
                return false;
        }
    }

    @Override
    public Tip createTip(VersionEvent type,
            TipEnvironment tipEnvironment) {
        // 212 marks the arguments that are left at their default values
        switch (type) {
            case ANDROID_VERSION_UPDATES_STOPPED:
                // Both tips share the button text and icon and differ only in message and action
                // tag, which is 0 here and 1 for the unsupported tip.
                return TipFactory.newTip((TipFactory) tipEnvironment.tipFactory, tipEnvironment,
                    R.string.android_version_updates_stopped_tip_message, null, R.string.button_learn_more,
                    R.drawable.ic_unthemed_sun_horizon, null, new VersionTipAction(this, 0), 212);
            case ANDROID_VERSION_UNSUPPORTED:
                return TipFactory.newTip((TipFactory) tipEnvironment.tipFactory, tipEnvironment,
                    R.string.android_version_unsupported_tip_message, null, R.string.button_learn_more,
                    R.drawable.ic_unthemed_sun_horizon, null, new VersionTipAction(this, 1), 212);
            // Unknown events are reported and yield null, matching shouldShowTip returning false
            // for them.
            default:
                ErrorReporter.report(type);
                return null;
        }
    }

    @Override
    public void onStateChanged(boolean shouldShowTip, boolean canDismissTip) {
        // Do nothing
    }
}
