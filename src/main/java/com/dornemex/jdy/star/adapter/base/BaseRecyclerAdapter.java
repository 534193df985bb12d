/*
 * Base for RecyclerView adapters that hold a list of items plus an optional header view shown at
 * adapter position 0. View type 0 marks the header and type 1 marks each item row. When a header
 * exists, getItemPosition shifts adapter positions down by one so subclasses bind by data index.
 * Binding stores that index in the row's tag, and the shared click listeners read it back to look
 * up the item. Grid and staggered-grid layouts are told to stretch position 0 across the full row.
 */
package com.dornemex.jdy.star.adapter.base;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dornemex.jdy.star.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items = new ArrayList<>();
    private View headerView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerAdapter() {

    }

    /**
     * Keeps the given list by reference, so later setItems or addAll calls change that same list.
     */
    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        // A null list yields a fresh empty list that is not stored.
        return items == null ? new ArrayList<T>() : items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Clears in place and then copies, so a null argument leaves the adapter empty.
     */
    public void setItems(List<T> items) {
        if (this.items != null) {
            this.items.clear();
        } else {
            this.items = new ArrayList<T>();
        }

        if (items != null) {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    public int getItemPosition(RecyclerView.ViewHolder holder) {
        // E.g. with a header, adapter position 3 maps to index 2 in items.
        int index = holder.getAdapterPosition();
        if (headerView != null) {
            index--;
        }
        return index;
    }

    public void setHeaderView(View headerView) {
        // A null argument is ignored, so this cannot remove an existing header.
        if (headerView != null) {
            this.headerView = headerView;
            notifyItemInserted(0);
        }
    }

    public void addFirst(T item) {
        if (items == null)
            items = new ArrayList<T>();

        if (item != null) {
            items.add(0, item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, every position is an item row of type 1.
        if (headerView == null)
            return 1;

        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == 0) {
            return new HeaderViewHolder(headerView);
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // headerView不去填充数据
        int type = getItemViewType(position);
        if (type == 0) {
            return;
        }

        // The holder's adapter position minus the header gives the data index, e.g. with a header
        // plus 3 items, position 2 binds items.get(1).
        position = getItemPosition(holder);

        // Skips binding when the index falls past the end of the list.
        if (position >= items.size()) {
            return;
        }
        bindItemViewHolder(holder, position, items.get(position));

        // The click listeners read back the data index saved here.
        holder.itemView.setTag(R.id.key_holder, position);

        if (itemClickListener != null) holder.itemView.setOnClickListener(internalClickListener);
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(internalLongClickListener);
    }

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    public void addAll(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<T>();
        }

        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // 头部占满一整行
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // E.g. with a span count of 3, the header takes all 3 columns and each item
                    // takes one.
                    return (BaseRecyclerAdapter.this.getItemViewType(position) == 0) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View headerView) {
            super(headerView);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row counts the header when it is present.
        return headerView == null ? items.size() : items.size() + 1;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Position 0 spans every column in a staggered grid, whether it holds the header or the
        // first item.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && holder.getAdapterPosition() == 0) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    private View.OnClickListener internalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The index set at bind time is checked again against the current size, since the
                // list may have shrunk; out-of-range clicks are only logged.
                int position = (Integer) view.getTag(R.id.key_holder);
                if (position < getItems().size()) {
                    itemClickListener.onItemClick(position, getItems().get(position));
                } else {
                    Log.d("BaseRecyclerAdapter", "BaseRecyclerAdapter---onItemLongClick out of index--- index: " + position + " size: " + getItems().size());
                }
            }
        }
    };
    private View.OnLongClickListener internalLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                int position = (Integer) v.getTag(R.id.key_holder);
                if (position < getItems().size()) {
                    itemLongClickListener.onItemLongClick(position, getItems().get(position));
                } else {
                    Log.d("BaseRecyclerAdapter", "BaseRecyclerAdapter---onItemLongClick out of index--- index:" + position + " size: " + getItems().size());
                }
                // Returns true to consume the long click only when a long-click listener is
                // present.
                return true;
            }

            return false;
        }
    };

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(int position, T item);
    }
}
