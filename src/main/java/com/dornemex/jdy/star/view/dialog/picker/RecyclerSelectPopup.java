/*
 * Base popup that inflates a layout holding a RecyclerView and a close button. It fills the list
 * through an adapter made by the subclass and forwards each item tap to an ItemClickListener
 * before dismissing. Both constructors run the same four hooks in a fixed order: views, adapter,
 * list setup and listener binding. These hooks are overridable and run inside the constructor, so
 * overrides execute before any subclass constructor body or subclass field initializer.
 */
package com.dornemex.jdy.star.view.dialog.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter;
import com.dornemex.jdy.star.view.DividerItemDecoration;
import com.dornemex.jdy.star.view.dialog.BasePopup;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerSelectPopup<T, ADAPTER extends BaseItemAdapter> extends BasePopup {
    protected ADAPTER adapter;
    protected List<T> items = new ArrayList<>();

    protected Context context;
    protected View contentView;
    public RecyclerView recyclerView;
    protected View closeButton;

    protected ItemClickListener<? super T> itemClickListener;

    /**
     * Each later hook needs the earlier one: the adapter must exist before initRecyclerView
     * attaches it and before bindAdapterListener registers on it.
     */
    public RecyclerSelectPopup(Context context) {
        super(context);

        this.context = context;
        initViews();
        initAdapter();
        initRecyclerView();
        bindAdapterListener();
    }

    public RecyclerSelectPopup(Context context, List<T> items) {
        super(context);

        this.context = context;
        // The given list object becomes items and is what createAdapter receives, so appendItems
        // later adds into that same object.
        this.items = items;
        initViews();
        initAdapter();
        initRecyclerView();
        bindAdapterListener();
    }

    public void setItemClickListener(ItemClickListener<? super T> listener) {
        itemClickListener = listener;
    }

    protected int getLayoutResId() {
        return R.layout.dialog_select;
    }

    private void initViews() {
        // Any layout returned by getLayoutResId must contain the ids mRecyclerView and
        // bottom_close_tv. Both views are looked up here, and the close button gets a click
        // listener.
        contentView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
        setContentView(contentView);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
        closeButton = contentView.findViewById(R.id.bottom_close_tv);
        closeButton.setOnClickListener(v -> RecyclerSelectPopup.this.dismiss());

        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
    }

    public ADAPTER getAdapter() {
        return adapter;
    }

    /** The name the subclasses use for the adapter. */
    public ADAPTER getMAdapter() {
        return adapter;
    }

    public abstract ADAPTER createAdapter(List<T> items);

    protected void initAdapter() {
        adapter = createAdapter(items);
    }

    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.divider_f0f0f0));
        recyclerView.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    protected void bindAdapterListener() {
        // The adapter delivers items untyped, so each one is cast back to T. The popup is
        // dismissed after every tap, whether or not a listener is set.
        adapter.setOnItemClickListener((pos, item) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(pos, (T) item);
            }
            dismiss();
        });
    }

    public void appendItems(List<T> others) {
        if (items == null) {
            items = new ArrayList<>();
        }

        if (others != null) {
            items.addAll(others);
        }

        // The whole list is redrawn, not only the added range.
        adapter.notifyDataSetChanged();
    }

    public interface ItemClickListener<T> {
        void onItemClick(int pos, T JXPurchaseEntity);
    }

}
