/*
 * A RecyclerView whose onMeasure keeps the width spec but swaps the height spec for a fixed
 * AT_MOST one, so the content, not the parent, limits the height.
 */
package com.dornemex.jdy.star.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class JAutoScrollRecyclerView extends RecyclerView {

    public JAutoScrollRecyclerView(Context context) {
        super(context);
    }

    public JAutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JAutoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 高度按最大值测量，让列表展开显示全部条目
        int expandSpec = View.MeasureSpec.makeMeasureSpec(0x1fffffff, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
