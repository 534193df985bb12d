/*
 * Shows one view per adapter item and keeps the selection in the selected set, mirrored on each
 * view's selected state. setAdapter registers the layout as the adapter's listener, so each
 * notifyDataChanged runs onChanged, which rebuilds all views and resets the selection to the
 * adapter's preselected positions. Taps go through toggle, which applies the checked list and
 * maxSelectCount and passes a copy of the selection to the listener.
 */
package com.dornemex.jdy.star.view.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. A tap toggles a tag's selection (shown through the view's
 * selected state), at most maxSelectCount at once, and only among the enabled positions when a
 * checked list is set.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();
    private List<Integer> checkedList;
    /**
     * The default -1, and any value of 0 or below, means no limit; 1 makes a tap replace the
     * current choice.
     */
    private int maxSelectCount = -1;
    private OnTagSelectListener onSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        // Taps made before a rebuild are lost, because the selection is cleared and refilled from
        // the adapter.
        removeAllViews();
        selected.clear();
        if (adapter == null) {
            return;
        }
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(v -> toggle(position));
            tagView.setEnabled(checkedList == null || checkedList.contains(i));
            // Child index equals position, since views are added in adapter order after
            // removeAllViews; toggle relies on this.
            addView(tagView);
            // Preselected positions are selected even when the checked list disables them;
            // positions beyond the count are ignored.
            if (preChecked.contains(i)) {
                selected.add(i);
                tagView.setSelected(true);
            }
        }
    }

    /** Positions that may be selected; the others are shown disabled. */
    public void setCheckedList(List<Integer> positions) {
        checkedList = positions;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(positions == null || positions.contains(i));
        }
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnTagSelectListener listener) {
        onSelectListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    private void toggle(int position) {
        if (checkedList != null && !checkedList.contains(position)) {
            return;
        }
        if (selected.contains(position)) {
            selected.remove(position);
            getChildAt(position).setSelected(false);
        } else {
            // Example with a limit of 1 and {2} selected: tapping 4 clears 2 and leaves {4}.
            if (maxSelectCount == 1 && !selected.isEmpty()) {
                int previous = selected.iterator().next();
                selected.clear();
                getChildAt(previous).setSelected(false);
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                // With a limit of 3 and three chosen, a fourth tap changes nothing and the
                // listener is not called.
                return;
            }
            selected.add(position);
            getChildAt(position).setSelected(true);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
