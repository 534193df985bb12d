/*
 * Draws a divider drawable between RecyclerView items and reserves room for it. In a vertical list
 * each visible child gets a line below it spanning the padded width; in a horizontal list it gets
 * a bar to its right spanning the padded height. getItemOffsets and the draw methods both use the
 * drawable's intrinsic size, so the reserved gap and the drawn divider match.
 */
package com.dornemex.jdy.star.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int orientation;
    /**
     * The last trailingCount visible children get no divider; it starts at 0 and nothing in this
     * class changes it.
     */
    private int trailingCount = 0;

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        divider = context.getResources().getDrawable(drawableId);
        setOrientation(orientation);

    }

    public void setOrientation(int orientation) {
        // Any value other than HORIZONTAL or VERTICAL throws, including when called from the
        // constructor.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getBottom() - parent.getPaddingBottom();

        // 注意：getChildCount()的返回值只和当前所有可见的分割线有关（注意，根本还是因为RecyclerView只绘制当前屏幕可见的项）
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - trailingCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts just past the child's right margin; for right 300, rightMargin 8 and
            // intrinsic width 2 the bounds run from 308 to 310.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            // 该Drawable在RecyclerView中的具体显示位置
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getRight() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - trailingCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The same layout turned sideways: bottom 500, bottomMargin 0 and intrinsic height 1
            // give a line from 500 to 501.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The method names follow the divider's shape, not the list's direction: a vertical list
        // needs horizontal lines.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // 为Item的底部空出相应空间用于绘制Divider
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
