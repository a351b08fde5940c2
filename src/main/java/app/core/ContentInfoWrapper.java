/*
 * Wraps an Android ContentInfo; toContentInfo returns the same instance it was given.
 */
package app.core;

import android.view.ContentInfo;

public final class ContentInfoWrapper {
    public final ContentInfo contentInfo;

    public ContentInfoWrapper(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public ContentInfo toContentInfo() {
        return contentInfo;
    }
}
