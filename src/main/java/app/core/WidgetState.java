package app.core;

public final class WidgetState {
    public final WidgetScope scope = new WidgetScope();
    // Counts the refreshes this state has received.
    public int refreshes;
}
