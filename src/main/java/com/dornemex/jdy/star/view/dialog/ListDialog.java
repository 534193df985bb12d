/*
 * Shows a list of strings in a full-width dialog anchored to the bottom edge and reports which row
 * was tapped. The list view, its backing list and its adapter are created in onCreate, which the
 * dialog framework runs on the first show(). For that reason showItems shows the dialog before it
 * touches them. A tap dismisses the dialog and then calls the index listener, or the id listener
 * if no index listener is set.
 */
package com.dornemex.jdy.star.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.ui.adapter.StringListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends androidx.appcompat.app.AppCompatDialog {
    public ListDialog(Context context) {
        super(context);
    }

    private ListView listView;
    private StringListAdapter adapter;
    private List<String> items;
    private List<Integer> ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setWindowAnimations(R.style.li_animation);

        //设置窗口在底部
        getWindow().setGravity(Gravity.BOTTOM);

        //设置窗口宽度为充满全屏
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full width and content height, together with BOTTOM gravity, make the dialog a sheet
        // along the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        setContentView(R.layout.dialog_list);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (indexListener != null) {
                    indexListener.onIndexPicked(position);
                } else if (idListener != null) {
                    idListener.onIdPicked(ids.get(position));
                }
            }
        });

        items = new ArrayList<>();
        ids = new ArrayList<>();
        adapter = new StringListAdapter(getContext(), items);
        listView.setAdapter(adapter);
    }

    private IndexPickListener indexListener = null;
    private IdPickListener idListener = null;

    /**
     * The given strings are copied into the dialog's own list, so a null or empty argument just
     * shows an empty list. The listener replaces any earlier one.
     */
    public void showItems(List<String> items, IndexPickListener listener) {
        show();

        indexListener = listener;

        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }

        adapter.notifyDataSetChanged();
    }

    public interface IndexPickListener {
        void onIndexPicked(int index);
    }

    public interface IdPickListener {
        void onIdPicked(int id);
    }
}
