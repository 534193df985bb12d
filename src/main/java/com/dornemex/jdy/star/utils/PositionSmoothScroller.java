/*
 * A LinearSmoothScroller that ends with its target aligned to the start of the list, both
 * vertically and horizontally, rather than at the nearest edge that makes it visible.
 */
package com.dornemex.jdy.star.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 平滑滚动，目标项停在列表顶部
 */
public class PositionSmoothScroller extends LinearSmoothScroller {

    public PositionSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
