/*
 * Creates a new BooleanPreference on each call from the preferences, the key and the default
 * value.
 */
package app.core;

import android.content.SharedPreferences;

public final class PreferenceHelper {
    public static BooleanPreference booleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        return new BooleanPreference(preferences, key, defaultValue);
    }
}
