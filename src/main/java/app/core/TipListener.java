/*
 * Contract to start and stop, and to decide on and build tips per version event.
 */
package app.core;

public interface TipListener {
    void start();

    void stop();

    boolean shouldShowTip(VersionEvent type);

    Tip createTip(VersionEvent type, TipEnvironment tipEnvironment);
}
