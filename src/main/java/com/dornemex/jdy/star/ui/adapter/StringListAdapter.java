/*
 * Shows a list of strings in an AdapterView, one inflated text row per item, reusing recycled
 * rows.
 */
package com.dornemex.jdy.star.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dornemex.jdy.star.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;

    public StringListAdapter(Context context, List<String> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    /**
     * A new row is inflated only when no recycled view is offered. Its TextView is cached in a
     * holder stored as the view tag, so reuse skips findViewById.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent ignores the layout root's layout parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.include_text_view, null);
            holder = new ViewHolder();
            holder.textView = (TextView)convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.textView.setText(items.get(position));
        return convertView;
    }
    private class ViewHolder {
        TextView textView;
    }
}
