/*
 * Base for ListView adapters that keep rows in a list, inflate one layout for each new row and
 * hand each item to a subclass's bindView. replaceItems swaps the contents and then tells the list
 * to redraw.
 */
package com.dornemex.jdy.star.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items = new LinkedList<T>();

    protected int layoutResId;

    private final Object lock = new Object();

    public BaseListAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /**
     * Copies the given items into the held list under the lock; null or empty input just clears
     * it. The notify call runs after the lock is released.
     */
    public void replaceItems(List<T> items) {
        synchronized (lock) {
            this.items.clear();
            if (items != null && items.size() > 0) {
                this.items.addAll(items);
            }
        }

        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        replaceItems(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // A recycled view is rebound as it is; the layout is inflated only when no view is
        // offered.
        if (convertView != null) {
            bindView(item, convertView, position);
            return convertView;
        }

        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        bindView(item, view, position);
        return view;
    }

    protected abstract void bindView(T entity, View contentView, int position);
}
