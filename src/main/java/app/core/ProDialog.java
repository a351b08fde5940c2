package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ProDialog extends DialogBuilder {
    public boolean discovered;

    public ProDialog(Context context) {
        super(context);
    }

    public void setHeader$app__fdroidRelease(CharSequence title, Drawable icon) {
        setTitle(title);
        titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void setNegativeButton$app__fdroidRelease(CharSequence text, Transform action) {
        addButton(text, null, action);
    }
}
