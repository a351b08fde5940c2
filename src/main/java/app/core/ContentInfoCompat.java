/*
 * Holds a ContentInfoWrapper as its implementation.
 */
package app.core;

public final class ContentInfoCompat {
    public final ContentInfoWrapper impl;

    public ContentInfoCompat(ContentInfoWrapper impl) {
        this.impl = impl;
    }
}
