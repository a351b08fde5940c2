/*
 * Action bound to a WidgetState and built with code 4; onUpdate dispatches a WidgetRequest of kind
 * 2 through the owner's scope, onCreate does nothing, and transform returns its item unchanged.
 */
package app.core;

import java.util.List;

public final class WidgetStateAction extends ActionBase {
    public final WidgetState owner;

    public WidgetStateAction(WidgetState widgetState) {
        super(4);
        this.owner = widgetState;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onUpdate() {
        owner.scope.dispatch(new WidgetRequest(2, owner));
    }

    @Override
    public final WidgetItem transform(WidgetItem widgetItem, List list) {
        return widgetItem;
    }
}
