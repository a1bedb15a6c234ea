/*
 * Wraps one item view in a RecyclerView holder and keeps it in a field typed as V, so callers get
 * the concrete view type without casting. Its helpers attach a layout manager and adapter to a
 * given RecyclerView and hand click and long-click listeners to the item view.
 */
package com.calsavan.book.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<V extends View> extends RecyclerView.ViewHolder {

    public V itemView;

    public BaseViewHolder(V itemView, int ViewType) {
        super(itemView);
        this.itemView = itemView;
    }

    public V getItemView() {
        return itemView;
    }

    public void setAdapter(int pos, RecyclerView rv, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, LinearLayoutManager layout) {
        rv.setLayoutManager(layout);
        rv.setAdapter(adapter);
    }

    public void setItemClickLitener(View.OnClickListener l) {
        itemView.setOnClickListener(l);
    }

    public void setItemLongClickListener(View.OnLongClickListener l) {
        itemView.setOnLongClickListener(l);
    }
}
