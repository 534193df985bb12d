/*
 * Subclasses still report how many real pages exist through getRealCount, alongside the huge
 * virtual count.
 */
package com.dornemex.jdy.star.ui.adapter;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 页数固定为 Integer.MAX_VALUE，用于无限循环翻页
 */
public abstract class InfinitePagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    public abstract int getRealCount();
}
