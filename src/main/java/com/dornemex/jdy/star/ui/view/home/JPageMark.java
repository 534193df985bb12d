/*
 * Draws one mark per page of a ViewPager in a row, the current page's mark in the selected
 * drawable state and the rest in the empty state. setViewPager reads the page count from the
 * pager's adapter, picks an indexer that maps pager positions to page numbers (modulo the real
 * count for an InfinitePagerAdapter, unchanged otherwise) and installs an internal page-change
 * listener on the pager. That listener updates the current page, redraws and forwards every event
 * to the listener given through setOnPageChangeListener. Size is measured from the icon's
 * intrinsic size, the gap between marks and the padding.
 */
package com.dornemex.jdy.star.ui.view.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.ui.adapter.InfinitePagerAdapter;

public class JPageMark extends View {

    /**
     * Receives the forwarded pager events, since setViewPager takes the pager's listener slot for
     * this view.
     */
    private ViewPager.OnPageChangeListener externalListener;

    /**
     * One drawable is drawn for every page, with its state switched before each draw.
     */
    private Drawable markIcon;
    /**
     * Gap in pixels between neighbouring marks, with none after the last.
     */
    private int markMargin;
    /**
     * Stays 0 until setViewPager, so onDraw draws no marks before then.
     */
    private int pageCount;
    private int currentPage;

    /**
     * Null until setViewPager, which sets it together with pageCount.
     */
    private PageIndexer indexer;
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (externalListener != null) {
                externalListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The mark uses the mapped page number, while the forwarded call gets the raw pager
            // position.
            currentPage = indexer.mapPosition(position);
            invalidate();

            if (externalListener != null) {
                externalListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (externalListener != null) {
                externalListener.onPageScrollStateChanged(state);
            }
        }
    };

    public JPageMark(Context context) {
        super(context);
        applyDefaults(context);
    }

    public JPageMark(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the icon and margin attributes and recycles the array before applyDefaults fills in
     * what is missing; a margin of 0 from XML is also replaced by the default.
     */
    public JPageMark(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.JPageMark,
                defStyleAttr,
                0);

        markIcon = ta.getDrawable(R.styleable.JPageMark_mark_icon);
        markMargin = ta.getDimensionPixelSize(R.styleable.JPageMark_mark_margin, 0);

        ta.recycle();

        applyDefaults(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas c) {
        // Save and restore keep the translations below from affecting later drawing on this
        // canvas.
        c.save();

        c.translate(getPaddingLeft(), getPaddingTop());

        // Each step moves one icon width plus the margin; drawing at the origin each time relies
        // on the bounds starting at (0, 0).
        int spaceWidth = markIcon.getIntrinsicWidth() + markMargin;

        for (int i = 0; i < pageCount; i++) {
            if (i != currentPage) {
                // The shared drawable's state has to be set before every draw, because the
                // previous mark may have left it selected.
                markIcon.setState(EMPTY_STATE_SET);
                markIcon.draw(c);
            } else {
                markIcon.setState(SELECTED_STATE_SET);
                markIcon.draw(c);
            }
            c.translate(spaceWidth, 0);
        }

        c.restore();
    }

    /**
     * Bounds are set here from the icon's intrinsic size, and a new layout pass is requested.
     */
    public void setMarkIcon(Drawable d_scroll_page_selected) {
        markIcon = d_scroll_page_selected;
        markIcon.setBounds(0, 0, markIcon.getIntrinsicWidth(), markIcon.getIntrinsicHeight());
        requestLayout();
        invalidate();
    }

    /**
     * Resolves the resource and goes through setMarkIcon, so bounds and layout are updated.
     */
    public void setMarkIconRes(@DrawableRes int res) {
        setMarkIcon(getContext().getResources().getDrawable(res));
    }

    /**
     * Only stores the margin; it takes effect at the next measure and draw.
     */
    public void setMarkMargin(int margin) {
        markMargin = margin;
    }

    /**
     * Can be called before or after setViewPager, since the field is read on each event.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        externalListener = pageChangeListener;
    }

    /**
     * Does nothing for a null pager. The page count is read from the adapter now, so the pager
     * needs its adapter first, and a later change of page count needs another call.
     */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null) return;

        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof InfinitePagerAdapter) {
            pageCount = ((InfinitePagerAdapter) adapter).getRealCount();
            indexer = new LoopPageIndexer(pageCount);
        }else {
            pageCount = adapter.getCount();
            indexer = new IdentityPageIndexer();
        }
        currentPage = indexer.mapPosition(viewPager.getCurrentItem());

        // Replaces any listener set earlier with the pager's setOnPageChangeListener; other code
        // receives events through this view's setOnPageChangeListener.
        viewPager.setOnPageChangeListener(pageChangeListener);

        // The width depends on pageCount, so a new measure pass is needed.
        requestLayout();
    }

    /**
     * EXACTLY takes the spec size; otherwise the width is padding plus icon width times pages plus
     * margin times gaps, capped by the spec size under AT_MOST. With 3 pages, a 12 px icon, an 8
     * px margin and 4 px padding each side: 8 + 36 + 16 = 60 px.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.UNSPECIFIED) {
            result = getPaddingLeft() +
                    getPaddingRight() +
                    markIcon.getIntrinsicWidth() * pageCount +
                    markMargin * (pageCount - 1);
        } else {
            result = getPaddingLeft() +
                    getPaddingRight() +
                    markIcon.getIntrinsicWidth() * pageCount +
                    markMargin * (pageCount - 1);
            result = Math.min(specSize, result);
        }

        return result;
    }

    /**
     * Same modes as measureWidth, with a single icon height plus top and bottom padding, as the
     * marks share one row.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.UNSPECIFIED) {
            result = getPaddingTop() +
                    getPaddingBottom() +
                    markIcon.getIntrinsicHeight();
        } else {
            result = getPaddingTop() +
                    getPaddingBottom() +
                    markIcon.getIntrinsicHeight();
            result = Math.min(specSize, result);
        }

        return result;
    }

    /**
     * Falls back to the pagercursor_bg drawable and the jpagemark_default_margin dimension when no
     * icon or a zero margin was given.
     */
    private void applyDefaults(Context context) {
        if (markIcon == null){
            markIcon = context.getResources().getDrawable(R.drawable.pagercursor_bg);
        }
        // Bounds are set here and in setMarkIcon, and onDraw relies on them.
        markIcon.setBounds(0, 0, markIcon.getIntrinsicWidth(), markIcon.getIntrinsicHeight());
        if (markMargin == 0){
            markMargin = context.getResources().getDimensionPixelSize(R.dimen.jpagemark_default_margin);
        }
    }

    /**
     * Turns a pager position into the index of the mark to highlight.
     */
    private static interface PageIndexer {
        public int mapPosition(int globalPosition);
    }

    /**
     * Used for plain adapters, where pager positions already are page numbers.
     */
    private class IdentityPageIndexer implements PageIndexer {

        @Override
        public int mapPosition(int globalPosition) {
            return globalPosition;
        }
    }

    /**
     * Used for InfinitePagerAdapter, whose positions run past the real page count and wrap.
     */
    private class LoopPageIndexer implements PageIndexer {

        private int modulo;

        public LoopPageIndexer(int modulo) {
            this.modulo = modulo;
        }

        @Override
        public int mapPosition(int globalPosition) {
            // For example, with 3 real pages, position 7 maps to 1. A real count of 0 maps every
            // position to 0.
            return modulo == 0 ? 0 : globalPosition % modulo;
        }
    }
}
