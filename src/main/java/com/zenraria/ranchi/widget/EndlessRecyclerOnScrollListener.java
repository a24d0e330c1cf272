package com.zenraria.ranchi.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore whenever the user scrolls down to within a few rows of the end of the list.
 * It keeps no state of its own: the screen decides whether a page is still to be asked for.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * How many rows may still be below the last visible one when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Read on every call, because the screen may replace the layout manager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= layoutManager.getItemCount()) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
