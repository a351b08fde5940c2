/*
 * Bridges the compat content payload to the platform receive-content calls on a view.
 */
package app.core;

import android.view.ContentInfo;
import android.view.View;

import j$.util.Objects;

public abstract class ViewContentCompat {

    public static String[] getReceiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat payload) {
        ContentInfo nativePayload = payload.impl.toContentInfo();
        Objects.requireNonNull(nativePayload);
        ContentInfo remaining = view.performReceiveContent(nativePayload);
        // Null means the view consumed the whole payload.
        if (remaining == null) return null;
        // Hands back the caller's own wrapper when the view returns the same payload, and wraps
        // any other remainder afresh.
        return remaining == nativePayload ? payload
            : new ContentInfoCompat(new ContentInfoWrapper(remaining));
    }
}
