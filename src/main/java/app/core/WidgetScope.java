package app.core;

// Runs widget requests: kind 2 refreshes the request's state.
public final class WidgetScope {
    public void dispatch(WidgetRequest request) {
        if (request.kind == 2) request.state.refreshes++;
    }
}
