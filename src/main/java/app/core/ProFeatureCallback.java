package app.core;

// Adds one pro feature's description to a pro dialog.
public final class ProFeatureCallback {
    public final DialogHost dialogHost;
    public final CharSequence description;

    public ProFeatureCallback(DialogHost dialogHost, CharSequence description) {
        this.dialogHost = dialogHost;
        this.description = description;
    }

    public void invoke(ProDialog dialog) {
        dialog.addMessage(description);
    }
}
