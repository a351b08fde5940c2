/*
 * Binds one SharedPreferences key to a default value; get reads the stored boolean again on every
 * call.
 */
package app.core;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final SharedPreferences preferences;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Gives defaultValue when the key is absent; a non-boolean stored under the key makes
     * getBoolean throw ClassCastException.
     */
    public Object get() {
        return preferences.getBoolean(key, defaultValue);
    }
}
