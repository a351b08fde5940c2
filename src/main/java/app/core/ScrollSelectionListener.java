/*
 * Keeps a selection view's selected state in step with scrolling. After the first scroll event,
 * the view is selected exactly when the recycler view can still scroll up, that is, when content
 * lies above the top.
 */
package app.core;

import android.view.View;

public final class ScrollSelectionListener implements View.OnScrollChangeListener {
    public final ScrollOwner owner;
    public final ScrollState scrollState;

    public ScrollSelectionListener(ScrollOwner owner, ScrollState scrollState) {
        this.owner = owner;
        this.scrollState = scrollState;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ScrollOwner owner = this.owner;
        ScrollState state = this.scrollState;
        // The first event only marks the state as initialized and clears the selection
        owner.holder.selectionView.setSelected(
            state.initialized ? owner.recyclerView.canScrollVertically(-1) : !(state.initialized = true));
    }
}
