/*
 * Read-only list of config keys. Arrays.asList is backed by the varargs array, so an array passed
 * in directly stays shared with the list.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ConfigDefaults {
    public final List<String> keys;

    private ConfigDefaults(List<String> keys) {
        this.keys = keys;
    }

    public static ConfigDefaults of(String... keys) {
        return new ConfigDefaults(Collections.unmodifiableList(Arrays.asList(keys)));
    }
}
