/*
 * Holds default values for three remote config keys, built once.
 */
package app.core;

public abstract class RemoteConfigKeys {
    public static final ConfigDefaults defaultValues = ConfigDefaults.of("nm", "r", "hd");
}
