/*
 * Base for ListView adapters built on the view-holder pattern: a subclass creates the row view,
 * creates a holder for it and binds data into the holder. getView creates the view and holder only
 * for new rows. It keeps the holder in the view's tag and reuses it for recycled rows.
 */
package com.dornemex.jdy.star.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ViewHolderAdapter<VH, DATA> extends BaseAdapter {

    private List<DATA> dataList;
    private LayoutInflater inflater;

    public ViewHolderAdapter(Context context, List<DATA> dataList) {
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder = null;
        DATA data = null;
        // A position past the end of the list passes null data to the subclass instead of failing.
        if (position < dataList.size()) {
            data = dataList.get(position);
        }
        if (convertView == null) {
            convertView = createView(inflater, parent, position);
            holder = createViewHolder(convertView, data, position);
            convertView.setTag(holder);
        } else {  // 缓存View对象存在
            // Unchecked cast: the tag must hold the holder that was set when this view was
            // created.
            holder = (VH) convertView.getTag();
        }
        bindViewHolder(holder, data, position);
        return convertView;
    }


    public abstract View createView(LayoutInflater inflater, ViewGroup parent, int position);

    public abstract VH createViewHolder(View contentView, DATA data, int position);

    public abstract void bindViewHolder(VH vh, DATA data, int position);
}
