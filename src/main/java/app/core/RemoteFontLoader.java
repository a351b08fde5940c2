/*
 * Loads a remote font as a suspending call that takes a continuation.
 */
package app.core;

import bitpit.launcher.text.RemoteFont;

public interface RemoteFontLoader {
    Object loadFont(RemoteFont font, ContinuationCallback continuation);
}
