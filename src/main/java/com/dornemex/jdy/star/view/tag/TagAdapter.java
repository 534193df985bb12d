/*
 * Keeps the tag data and a set of preselected positions for a TagFlowLayout, which registers as
 * the change listener and rebuilds its views on each notifyDataChanged.
 */
package com.dornemex.jdy.star.view.tag;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout and the positions shown as selected.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one; a given list is kept, not copied, so later edits show
        // after notifyDataChanged.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    Set<Integer> getPreCheckedList() {
        // Returns the live set; TagFlowLayout reads it when rebuilding and does not change it.
        return selectedPositions;
    }

    public void setSelectedList(Set<Integer> positions) {
        // Replaces the whole preselection and notifies, which makes an attached TagFlowLayout
        // rebuild every tag view.
        selectedPositions.clear();
        if (positions != null) {
            selectedPositions.addAll(positions);
        }
        notifyDataChanged();
    }

    public void setSelectedIndexes(Integer... positions) {
        setSelectedList(new HashSet<>(Arrays.asList(positions)));
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }
}
