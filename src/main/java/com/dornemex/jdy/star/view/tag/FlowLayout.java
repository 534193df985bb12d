/*
 * ViewGroup that places children left to right and wraps to a new row when the next child, with
 * its margins, would pass the width inside the padding. onMeasure adds up row widths and heights
 * to size itself unless a dimension is EXACTLY. onLayout rebuilds the rows from the measured sizes
 * and places each row at the left, center or right, following a direction attribute that flips
 * under a right-to-left locale. Children get MarginLayoutParams so margins count in both passes,
 * and GONE children take no space.
 */
package com.dornemex.jdy.star.view.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import com.dornemex.jdy.star.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {

    /**
     * Rows rebuilt on every layout: the child views of each row, with that row's height and width
     * at the same index in the two lists below.
     */
    protected List<List<View>> lines = new ArrayList<>();
    protected List<Integer> lineHeights = new ArrayList<>();
    protected List<Integer> lineWidths = new ArrayList<>();
    /**
     * Row being filled during layout; later reused for the row being placed.
     */
    private List<View> currentLine = new ArrayList<>();
    /**
     * -1 for left, 0 for center and 1 for right, as onLayout reads it.
     */
    private int direction;

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Read from index 1 of the TagFlowLayout styleable; -1 (left) when unset.
        direction = ta.getInt(1, -1);
        // When the layout direction is RTL (1) for the default locale, left becomes right and every other value
        // becomes left.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            direction = direction == -1 ? 1 : -1;
        }
        // The TypedArray goes back to its pool here and must not be read afterwards.
        ta.recycle();
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }


    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Margin params for every child, because onMeasure and onLayout cast each child's params
        // to MarginLayoutParams.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt from scratch each pass, so an earlier layout leaves no stale rows.
        lines.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();
        int width = getWidth();
        int lineHeight = 0;
        int lineWidth = 0;
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == GONE) continue;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int viewWidth = view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            // For example, with width 300, padding 10 on each side, a row width of 200 and a
            // 100-wide child without margins, 300 > 280, so a new row starts.
            if (viewWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // The finished row is saved before the counters reset, and the child that caused
                // the wrap starts the new row. If the first visible child is already too wide, an
                // empty row of width 0 and height 0 is saved first.
                lineHeights.add(lineHeight);
                lines.add(currentLine);
                lineWidths.add(lineWidth);

                lineWidth = 0;
                lineHeight = viewHeight + lp.topMargin + lp.bottomMargin;
                currentLine = new ArrayList<>();
            }
            lineWidth += viewWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, viewHeight + lp.topMargin + lp.bottomMargin);
            currentLine.add(view);
        }
        // 处理最后 一行
        lineHeights.add(lineHeight);
        // The last row never triggers a wrap, so it is saved here.
        lineWidths.add(lineWidth);
        lines.add(currentLine);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            currentLine = lines.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);
            // A value outside -1, 0 and 1 matches no case and keeps the previous row's end
            // position as the start.
            switch (direction) {
                case -1: //LEFT:
                    left = getPaddingLeft();
                    break;
                case 0: //CENTER:
                    // For example, width 300, padding 10 and row width 200 give a start of 60.
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1: //RIGHT:
                    // For example, width 300, paddings of 10 and row width 200 give a start of 80.
                    // The row list is then reversed in place, so the first child ends up at the
                    // right.
                    left = width - (lineWidth + getPaddingLeft()) - getPaddingRight();
                    Collections.reverse(currentLine);
                    break;
            }
            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                // Advances by the child's whole margin box, so the next child's left margin begins
                // after this child's right margin.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Each row moves top down by its tallest child plus margins.
            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        // Padding is added to the content size only when a dimension is not EXACTLY.
        int specWidth = getPaddingLeft() + getPaddingRight();
        // 高度
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int sizeModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specHeight = getPaddingTop() + getPaddingBottom();

        int lineWidth = 0;
        int lineHeight = 0;
        int realWidth = 0;
        int realHeight = 0;
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // A GONE last child would skip the final-row step below, so the current row is
                // added here instead.
                if (i == cCount - 1) {
                    realWidth = Math.max(lineWidth, realWidth);
                    realHeight += lineHeight;
                }
                continue;
            }
            // measureChild does not subtract margins, so margins are added to the child's size on
            // the next lines.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Uses the same wrap test as onLayout, so both passes agree on where rows break.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // On a wrap, the previous row is closed, and the child's own size starts the next
                // row.
                realWidth = Math.max(realWidth, lineWidth);
                realHeight += lineHeight;
            } else {
                // Otherwise childWidth and childHeight become running row totals. For example, a
                // row width of 120 plus a 60-wide child gives 180.
                childWidth = lineWidth + childWidth;
                childHeight = Math.max(lineHeight, childHeight);
            }
            // The last child closes the final row, which no wrap adds.
            if (i == cCount - 1) {
                realWidth = Math.max(childWidth, realWidth);
                realHeight += childHeight;
            }
            lineWidth = childWidth;
            lineHeight = childHeight;
        }
        // With EXACTLY the given size is used; otherwise the content size plus padding is used.
        int width = sizeModeWidth == MeasureSpec.EXACTLY ? sizeWidth : realWidth + specWidth;
        int height = sizeModeHeight == MeasureSpec.EXACTLY ? sizeHeight : realHeight + specHeight;
        setMeasuredDimension(width, height);
    }
}
