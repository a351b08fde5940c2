package app.core;

import java.util.ArrayList;
import java.util.List;

public final class VersionStateImpl implements VersionState {
    public final List<VersionEventListener> listeners = new ArrayList<>();
    // Whether the device's Android version is no longer supported.
    public boolean unsupported;
}
