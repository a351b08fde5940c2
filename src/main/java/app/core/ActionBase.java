/*
 * Abstract base for actions tagged with an integer kind, with create and update hooks and a widget
 * transform.
 */
package app.core;

import java.util.List;

public abstract class ActionBase {
    public final int kind;

    protected ActionBase(int kind) {
        this.kind = kind;
    }

    public abstract void onCreate();

    public abstract void onUpdate();

    public abstract WidgetItem transform(WidgetItem widgetItem, List list);
}
