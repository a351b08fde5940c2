package app.core;

import android.view.View;

// Owns a scrolling view and marks its holder's selection view while the view is scrolled.
public final class ScrollOwner {
    public final SelectionHolder holder;
    public final View recyclerView;

    public ScrollOwner(SelectionHolder holder, View recyclerView) {
        this.holder = holder;
        this.recyclerView = recyclerView;
        recyclerView.setOnScrollChangeListener(new ScrollSelectionListener(this, new ScrollState()));
    }
}
