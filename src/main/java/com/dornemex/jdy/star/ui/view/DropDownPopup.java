/*
 * Shows a list of PopupItem rows in a PopupWindow inflated from popup_drop_down_view, with a title
 * view above the list and a surrounding container that dismisses the popup when clicked. Callers
 * fill it with setItems or setItemsFromMap, which refill one ArrayList that the PopupItemAdapter
 * holds by reference and then notify the adapter, so the list must be changed in place and not
 * replaced. Each fill also copies the longest label into the title view. Row clicks go to the
 * current OnItemSelectListener with the item and its position. On API 24 and above, showing as a
 * dropdown first resizes the popup to the screen space below the anchor.
 */
package com.dornemex.jdy.star.ui.view;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class DropDownPopup extends PopupWindow {
    /**
     * Root layout of the content view; clicks on it that the list does not consume dismiss the
     * popup.
     */
    private LinearLayout container;
    private Context context;
    private PopupItemAdapter adapter;
    private ListView listView;
    private OnItemSelectListener listener = null;
    /**
     * Handed to the adapter by reference in the constructor, so every change must mutate this same
     * list and then call notifyDataSetChanged.
     */
    private ArrayList<PopupItem> items = new ArrayList<>();
    /**
     * Shows the longest label of the current items.
     */
    private TextView titleView;

    /**
     * Constructor.
     *
     * @param context The context.
     */
    public DropDownPopup(Context context, int width, int height, int style) {
        super(context);
        this.context = context;


        // Focusable and outside-touchable, so touches outside the window reach the popup, which
        // PopupWindow uses to dismiss it when a background drawable is set.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.popup_popup_bg));
        // The content view must be set before getListView and the findViewById calls below, which
        // search inside it.
        setContentView(LayoutInflater.from(this.context).inflate(R.layout.popup_drop_down_view, null));
        setAnimationStyle(style);

        listView = getListView();
        titleView = getContentView().findViewById(R.id.tv_title);
        // The field is still null during construction, so this branch runs and wires the dismiss
        // click.
        if (container == null) {
            container = (LinearLayout)getContentView().findViewById(R.id.root2);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DropDownPopup.this.dismiss();
                }
            });
        }

        // The adapter keeps a reference to items, not a copy.
        adapter  = new PopupItemAdapter(this.context, items);
        listView.setAdapter(adapter);
        // The listener field is read at click time, so a listener set later by setItems is used.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(listener != null) {
                    listener.onItemSelected(items.get(position), position);
                }
            }
        });
    }

    /**
     * Copies the given items into the shared list, so later changes to the caller's list do not
     * reach the popup, then stores the listener and refreshes the rows. The title gets the longest
     * label as text with its compound drawables cleared, even if that item has an icon. An empty
     * list leaves the title as it was.
     */
    public void setItems(Context context, List<PopupItem> items, OnItemSelectListener listener) {
        this.items.clear();
        this.items.addAll(items);
        this.listener = listener;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(DropDownPopup.this.listener != null) {
                    DropDownPopup.this.listener.onItemSelected(DropDownPopup.this.items.get(position), position);
                }
            }
        });
        // The ListView only re-reads the shared list after this notification.
        adapter.notifyDataSetChanged();

        PopupItem widthestItem = findWidestItem(this.items);
        if(widthestItem != null) {
            titleView.setText(widthestItem.label);
            KeyboardUtils.clearCompoundDrawables(titleView);
        }
    }


    /**
     * Builds one row per entry in the map's insertion order: the key is a string resource id for
     * the label and the value, when not null, a drawable resource id for the icon. For example,
     * {copyText -> copyIcon, deleteText -> null} gives an icon row followed by a text-only row.
     * The title then shows the longest label and, unlike setItems, that item's icon from the map
     * as its compound drawable.
     */
    public void setItemsFromMap(Context context, LinkedHashMap<Integer, Integer> map, OnItemSelectListener listener) {
        this.items.clear();
        Set<Integer> keySet = map.keySet();
        Iterator<Integer> itr = keySet.iterator();
        while(itr.hasNext()){
            Integer labelResId = itr.next();
            PopupItem item;
            if(map.get(labelResId) == null) {
                item = new PopupItem(context, labelResId);
            }else {
                item = new PopupItem(context, labelResId, map.get(labelResId));
            }
            this.items.add(item);
        }
        this.listener = listener;
        adapter.notifyDataSetChanged();
        PopupItem widthestItem = findWidestItem(this.items);
        if(widthestItem != null) {
            // Passing the resource id makes the TextView resolve the string itself.
            titleView.setText(widthestItem.labelResId);
            if(map.get(widthestItem.labelResId) == null) {
                KeyboardUtils.clearCompoundDrawables(titleView);
            }else {
                KeyboardUtils.setCompoundDrawable(titleView, map.get(widthestItem.labelResId));
            }
        }
    }

    /**
     * Empties the rows; the title keeps its last text.
     */
    public void clearItems() {
        this.items.clear();
        adapter.notifyDataSetChanged();
    }
    /**
     * Returns the item whose label has the most characters, keeping the earlier one on ties, or
     * null for a null or empty list. For labels "Copy", "Delete" and "Share" it returns "Delete"
     * with 6 characters; for "Copy" and "Edit" it keeps "Copy".
     */
    private PopupItem findWidestItem(List<PopupItem> items) {
        PopupItem item = null;
        if(items == null || items.isEmpty()) {
            return item;
        }
        Iterator<PopupItem> itr = items.iterator();
        while (itr.hasNext()) {
            PopupItem temp = itr.next();
            if(item == null) {
                item = temp;
                continue;
            }
            if(temp.label.length() > item.label.length()) {
                item = temp;
            }
        }
        return item;
    }

    /**
     * On API 24+, sets the height to the screen space below the anchor before showing as a dropdown.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int anchorTopInSc = location[0];
            int anchorLeftInSc = location[1];
            int anchorHeight = anchor.getHeight();
            int windowHeight = this.context.getApplicationContext()
                    .getResources()
                    .getDisplayMetrics()
                    .heightPixels;
            // getLocationOnScreen puts x at index 0 and y at index 1, so the height becomes
            // display height minus the anchor's top and its height: a 1920 px display, anchor top
            // 200 and anchor height 120 give 1600 px.
            setHeight(windowHeight - anchorHeight - anchorLeftInSc);
            super.showAsDropDown(anchor);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    /**
     * On API 24+, sets the height to the screen space below the anchor before showing as a dropdown.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int anchorTopInSc = location[0];
            int anchorLeftInSc = location[1];
            int anchorHeight = anchor.getHeight();

            int windowHeight = context.getApplicationContext()
                    .getResources()
                    .getDisplayMetrics()
                    .heightPixels;
            // Same height rule as the one-argument version; the offsets are only passed on to
            // PopupWindow and do not enter the height.
            setHeight(windowHeight - anchorHeight - anchorLeftInSc);
            super.showAsDropDown(anchor, xoff, yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Goes through the overridden showAsDropDown, so the API 24+ resize applies here too.
     */
    public void showBelow(View parent) {
        this.showAsDropDown(parent);
    }

    /**
     * Looks the list up once inside the content view and caches it; the constructor calls this
     * right after setContentView.
     */
    public ListView getListView() {
        if(listView == null) {
            listView = (ListView) getContentView().findViewById(R.id.lv_list_items);
        }
        return listView;
    }

    /**
     * Posted so the change runs on a later pass of the UI thread's message loop, after the list
     * has layout params. The left margin is kept, and the cast requires the list's parent to be a
     * LinearLayout.
     */
    public void setListMargins(final int top, final int right, final int bottom) {
        if(listView != null) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = listView.getLayoutParams();
                    LinearLayout.LayoutParams listParams = (LinearLayout.LayoutParams) params;
                    listParams.setMargins(listParams.leftMargin, top, right, bottom);
                    listView.setLayoutParams(listParams);
                }
            });
        }
    }

    public void setListBackground(int listBackgroundResId) {
        if(listView != null) {
            listView.setBackgroundResource(listBackgroundResId);
        }
    }

    /**
     * Receives the clicked item and its row index in the list.
     */
    public interface OnItemSelectListener {
        void onItemSelected(PopupItem item, int position);
    }
}
