/*
 * Dialog builder that can put an icon beside the title and add a button given only its text and
 * action.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ProDialog extends DialogBuilder {
    public boolean discovered;

    public ProDialog(Context context) {
        super(context);
    }

    public void setHeader(CharSequence title, Drawable icon) {
        setTitle(title);
        // The icon goes on the start side at its intrinsic size, and the other three sides get no
        // drawable.
        titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void setNegativeButton(CharSequence text, Transform action) {
        addButton(text, null, action);
    }
}
