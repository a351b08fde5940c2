/*
 * On each invoke, reads the stored boolean for the key chosen by code, writes back its negation
 * through apply, and returns the shared unit value.
 */
package app.core;

import android.content.SharedPreferences;

// Flips one boolean preference: code 1 swaps clock with widget, 2 two widget columns, 0 widget stack fills screen.
public final class PreferenceToggleAction implements Transform {
    public final SharedPreferences preferences;
    public final int code;

    public PreferenceToggleAction(SharedPreferences preferences, Object obj, int code) {
        this.preferences = preferences;
        this.code = code;
    }

    @Override
    public Object invoke(Object value) {
        // Any code other than 1 or 2 selects the fill-screen key.
        String key = code == 1 ? "bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET"
            : code == 2 ? "bitpit.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN"
            : "bitpit.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN";
        // The read default is true only for code 2, so an unset two-column key flips to false and
        // either other unset key flips to true.
        preferences.edit().putBoolean(key, !preferences.getBoolean(key, code == 2)).apply();
        return UnitValue.INSTANCE;
    }
}
