/*
 * Snaps a horizontal grid RecyclerView to whole pages when a scroll settles. attachTo runs
 * snapToPage on each idle state, which works out the page from the first visible item, scrolls to
 * that page's first item, and reports the page number only when it changes.
 */
package com.dornemex.jdy.star.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向网格按页滑动：每页 pageSize 项，停下时对齐到最近的一页并回调页码
 */
public class TodoPagerHelper {

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    private final int pageSize;
    private final Context context;
    private OnPageSelectedListener listener;
    private int currentPage = 0;

    public TodoPagerHelper(int pageSize, Context context) {
        this.pageSize = pageSize;
        this.context = context;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapToPage(rv);
                }
            }
        });
    }

    private void snapToPage(RecyclerView rv) {
        if (!(rv.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) rv.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        View firstView = manager.findViewByPosition(first);
        if (firstView == null || firstView.getWidth() == 0) {
            return;
        }
        int rows = manager.getSpanCount();
        // Grid rows are the span count; with pageSize 8 and 2 rows, a page is 4 columns wide.
        int columnsPerPage = Math.max(1, pageSize / rows);
        // 第一列露出不到一半时按下一列算
        int column = first / rows + (firstView.getRight() - rv.getPaddingLeft() < firstView.getWidth() / 2 ? 1 : 0);
        // With first at 6 and more than half hidden, column is 4 and page is 4/4 = 1; a column of
        // 2 gives 0.5, which rounds up to page 1.
        int page = Math.round(column / (float) columnsPerPage);
        // The target is clamped to the last item, so with 10 items page 1 targets position 8 and
        // page 2 would target 9.
        int target = Math.min(page * pageSize, Math.max(0, manager.getItemCount() - 1));
        View targetView = manager.findViewByPosition(target);
        if (targetView != null) {
            int dx = targetView.getLeft() - rv.getPaddingLeft();
            // The scroll ends in another idle state that runs this method again; once aligned, dx
            // is 0 and no further scroll starts.
            if (dx != 0) {
                rv.smoothScrollBy(dx, 0);
            }
        } else {
            // The target is not laid out yet, so a scroller brings it in with its start at the
            // list start.
            LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
                @Override
                protected int getHorizontalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            scroller.setTargetPosition(target);
            manager.startSmoothScroll(scroller);
        }
        if (page != currentPage) {
            currentPage = page;
            if (listener != null) {
                listener.onPageSelected(page);
            }
        }
    }
}
