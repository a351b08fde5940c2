/*
 * Creates a ProDialog in the stored context and lets the caller's transform fill it before showing
 * it, so the filled content is in place when it appears.
 */
package app.core;

import android.content.Context;

// Shows dialogs for an activity.
public final class DialogHostImpl implements DialogHost {
    public final Context context;

    public DialogHostImpl(Context context) {
        this.context = context;
    }

    public void showProDialog(Transform fill) {
        ProDialog dialog = new ProDialog(context);
        fill.invoke(dialog);
        dialog.show();
    }
}
