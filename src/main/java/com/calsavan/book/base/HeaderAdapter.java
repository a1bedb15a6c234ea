/*
 * Positions run headers first, then the wrapped adapter's rows, then footers. Each header and
 * footer view gets a unique view type that maps to that view in views, so onCreateViewHolder can
 * tell those views from the wrapped adapter's rows by type alone. Change notices from the wrapped
 * adapter are shifted past the headers before being passed on. Binding is forwarded only for
 * positions inside the wrapped range.
 */
package com.calsavan.book.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter with header views before its rows and footer views after them. Each header
 * and footer view is itself the row view, and changes of the wrapped adapter are passed on.
 */
public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each added header or footer gets its own view type from here on, so a recycled row never
     * shows a view that was removed.
     */
    private int nextType = 100000;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter inner;
    /**
     * Header view types in display order, so index i is also adapter position i; footers works the
     * same way after the wrapped rows.
     */
    private final List<Integer> headers = new ArrayList<>();
    private final List<Integer> footers = new ArrayList<>();
    /**
     * View type to view, for headers and footers only; any type missing here goes to the wrapped
     * adapter, so its own types must stay clear of the numbers handed out by nextType.
     */
    private final SparseArray<View> views = new SparseArray<>();

    @SuppressWarnings("rawtypes")
    public HeaderAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        // Wrapped positions move down by the header count: with 2 headers, an insert at wrapped
        // position 0 becomes an insert at position 2. Footers come after the wrapped rows, so they
        // never shift a start.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            // A move is not shifted and sent on; the whole list is redrawn instead.
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        // The current type is used and then incremented, so no two added views ever share a type.
        views.put(nextType, view);
        headers.add(nextType++);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        views.put(nextType, view);
        footers.add(nextType++);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        for (int i = 0; i < footers.size(); i++) {
            if (views.get(footers.get(i)) == view) {
                // footers.remove(i) removes by index, because i is an int, and returns the type;
                // that type then drops the view from the map. Views are matched by identity, and a
                // view not among the footers changes nothing.
                views.remove(footers.remove(i));
                notifyDataSetChanged();
                return;
            }
        }
    }

    public int getFootersCount() {
        return footers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        // Example with 1 header, 3 wrapped rows and 2 footers: position 0 is the header, 1 to 3
        // map to wrapped rows 0 to 2, and position 4 gives wrapped position 3, which is
        // footers.get(0).
        int innerPosition = position - headers.size();
        if (innerPosition < inner.getItemCount()) {
            return inner.getItemViewType(innerPosition);
        }
        return footers.get(innerPosition - inner.getItemCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = views.get(viewType);
        // A header or footer holder wraps the stored view itself, so each of these types yields a
        // single holder.
        if (view == null) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        // Params of another kind are replaced with full width and wrap content.
        if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int innerPosition = position - headers.size();
        // Header and footer holders are never bound; their views are shown as they are.
        if (innerPosition >= 0 && innerPosition < inner.getItemCount()) {
            inner.onBindViewHolder(holder, innerPosition);
        }
    }
}
