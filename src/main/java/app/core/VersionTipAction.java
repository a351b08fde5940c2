package app.core;

// Opens the learn-more page of a version tip: kind 0 for updates stopped, 1 for unsupported.
public final class VersionTipAction implements Transform {
    public final AndroidVersionTipPresenter presenter;
    public final int kind;

    public VersionTipAction(AndroidVersionTipPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        presenter.navigator.openLearnMore(kind);
        return UnitValue.INSTANCE;
    }
}
