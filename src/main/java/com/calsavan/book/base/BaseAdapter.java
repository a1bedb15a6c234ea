package com.calsavan.book.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter whose rows are views made by createView and filled by bindData; T is the list type
 * of the data.
 */
public abstract class BaseAdapter<T extends List<?>> extends RecyclerView.Adapter<BaseViewHolder<View>> {

    private final Context context;
    private T data;

    public BaseAdapter(Context context, T data) {
        this.context = context;
        this.data = data;
    }

    protected abstract View createView(int viewType);

    public abstract void bindData(BaseViewHolder<View> holder, int position);

    public T getAdapterData() {
        return data;
    }

    public Context getAdapterContext() {
        return context;
    }

    /**
     * isRefresh true replaces the data with items; false appends items to it.
     */
    @SuppressWarnings("unchecked")
    public void addItems(boolean isRefresh, T items) {
        if (isRefresh || data == null) {
            // The list passed in is kept, not copied, so later appends also change the caller's
            // list. A null items empties the adapter.
            data = items;
        } else if (items != null) {
            ((List<Object>) data).addAll(items);
        }
        // Appends also refresh the whole list, so no row insert animation runs.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = createView(viewType);
        // Rows fill the list width unless the view brings its own params.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new BaseViewHolder<>(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<View> holder, int position) {
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
