package app.core;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Keeps the tip listeners of each version event, each one once.
public final class EventBus {
    private final Map<VersionEvent, Set<TipListener>> listeners = new EnumMap<>(VersionEvent.class);

    public void register(VersionEvent event, TipListener listener) {
        listeners.computeIfAbsent(event, e -> new LinkedHashSet<>()).add(listener);
    }

    public Set<TipListener> listeners(VersionEvent event) {
        return listeners.getOrDefault(event, Set.of());
    }
}
