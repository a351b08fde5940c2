/*
 * Holds the selection view, fixed at construction, for other classes to reach.
 */
package app.core;

import android.view.View;

public final class SelectionHolder {
    public final View selectionView;

    public SelectionHolder(View selectionView) {
        this.selectionView = selectionView;
    }
}
