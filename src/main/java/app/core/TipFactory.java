package app.core;

public final class TipFactory {
    // The CharSequence and Object arguments have no use in a tip; callers pass null for them.
    public static Tip newTip(TipFactory factory, TipEnvironment environment, int message, CharSequence charSequence,
            int button, int icon, Object obj, Object action, int mask) {
        return new Tip(environment.context.getText(message), environment.context.getText(button), icon,
            (Transform) action);
    }
}
