package com.zenraria.ranchi.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the user scrolls down to within a few rows of the end of the list. After
 * asking, it asks for nothing more until the list holds more rows than it did then, or until
 * forgetLastAsk is called, so a page on its way is not asked for again while a page that failed is.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * How many rows may still be below the last visible one when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    /**
     * The row count when onLoadMore was last called; -1 before the first call.
     */
    private int askedAt = -1;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Read on every call, because the screen may replace the layout manager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = layoutManager.getItemCount();
        if (count > askedAt && dy > 0 && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= count) {
            askedAt = count;
            onLoadMore();
        }
    }

    /**
     * Lets the next scroll near the end ask again although the list has not grown, as after a page
     * that failed to arrive.
     */
    public void forgetLastAsk() {
        askedAt = -1;
    }

    public abstract void onLoadMore();
}
