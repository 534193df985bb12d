/*
 * Binds PopupItem rows for a ListView from a list it keeps by reference, so the owner's changes to
 * that list show up after notifyDataSetChanged. Rows are inflated from comment_quick_action_item
 * once and reused through a ViewHolder stored in the view's tag.
 */
package com.dornemex.jdy.star.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornemex.jdy.star.R;

import java.util.ArrayList;

public class PopupItemAdapter extends BaseAdapter {
    private ArrayList<PopupItem> items;
    private LayoutInflater inflater;
    private Context context;
    public PopupItemAdapter(Context context, ArrayList<PopupItem> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position serves as the id, so an id follows the row slot, not the item, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView;
        ViewHolder holder;

        // A new row is inflated and its child views cached in a holder; a recycled row reads its
        // holder back from the tag.
        if (convertView == null) {
            item = inflater.inflate(R.layout.comment_quick_action_item, null);

            holder = new ViewHolder();

            holder.title = item.findViewById(R.id.tv_content);
            holder.icon = item.findViewById(R.id.iv_action_icon);
            holder.indicator = item.findViewById(R.id.ll_indicator);

            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }

        PopupItem popupItem = items.get(position);
        // Rows whose label text is "header" skip text and icon binding. An item with an icon gets
        // left-aligned text beside a visible icon; without one, the icon is hidden and the text
        // centered.
        if (popupItem != null && !popupItem.label.toString().equals("header")) {
            holder.title.setText(popupItem.label);
            holder.title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            if (popupItem.icon == null) {
                holder.icon.setVisibility(View.GONE);
                holder.title.setGravity(Gravity.CENTER);
            } else {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageDrawable(popupItem.icon);
            }
        }
        // The indicator is hidden for a null item or when showIndicator is false.
        if (popupItem == null || !popupItem.showIndicator) {
            holder.indicator.setVisibility(View.GONE);
        } else {
            holder.indicator.setVisibility(View.VISIBLE);
        }
        return item;
    }

    /**
     * Caches a row's child views so recycled rows skip the findViewById lookups.
     */
    public static class ViewHolder {
        public TextView title;
        public ImageView icon;
        public View indicator;
    }
}
