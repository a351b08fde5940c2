/*
 * Pairs a kind number with the WidgetState that WidgetScope.dispatch updates.
 */
package app.core;

public final class WidgetRequest {
    public final int kind;
    public final WidgetState state;

    public WidgetRequest(int kind, WidgetState state) {
        this.kind = kind;
        this.state = state;
    }
}
