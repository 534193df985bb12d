/*
 * Watches a RecyclerView and calls onLoadMore once scrolling stops with the last item visible, so
 * more data can be paged in. onScrolled records the last visible position for the current layout
 * manager. onScrollStateChanged compares that position with the item count whenever the state
 * becomes idle. Subclasses override onLoadMore.
 */
package com.dornemex.jdy.star.ui.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class EndlessScrollListener extends RecyclerView.OnScrollListener implements ScrollMarker {
    public enum LayoutType {
        LINEAR, GRID, STAGGERED_GRID
    }

    /**
     * Reused buffer with one slot per span for staggered grids, sized on first use.
     */
    private int[] lastPositions;
    protected LayoutType layoutType;
    private int scrollState;
    private int lastVisibleItem;

    public EndlessScrollListener() {
        this.getClass().getSimpleName();
        this.scrollState = 0;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout type is detected once and cached, so swapping the layout manager later keeps
        // the old type. Test order matters: GridLayoutManager extends LinearLayoutManager, so a
        // grid matches the first check.
        if (this.layoutType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                this.layoutType = LayoutType.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                this.layoutType = LayoutType.GRID;
            } else {
                if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
                    throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                }

                this.layoutType = LayoutType.STAGGERED_GRID;
            }
        }

        switch (this.layoutType) {
            case LINEAR:
                this.lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                this.lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (this.lastPositions == null) {
                    this.lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }

                // Each span reports its own last visible position, with -1 for an empty span.
                staggeredGridLayoutManager.findLastVisibleItemPositions(this.lastPositions);
                this.lastVisibleItem = findMaxValue(this.lastPositions);
        }

    }

    /**
     * Returns the largest entry; for spans [7, 9, 8] the result is 9. Expects a non-empty array.
     */
    private int findMaxValue(int[] last) {
        int max = last[0];
        int[] values = last;
        int length = last.length;

        for (int i = 0; i < length; ++i) {
            int value = values[i];
            if (value > max) {
                max = value;
            }
        }

        return max;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        this.scrollState = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // 停止滚动且已到最后一项时加载更多
        if (visibleItemCount > 0 && this.scrollState == 0 && this.lastVisibleItem >= totalItemCount - 1) {
            this.onLoadMore();
        }

    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    public void onLoadMore() {
    }
}
