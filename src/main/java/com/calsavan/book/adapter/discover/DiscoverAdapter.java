/*
 * Adapter over a BaseShelf list whose rows are plain empty Views: createView ignores the view
 * type, and bindData leaves each row exactly as it was created.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;
import android.view.View;

import com.calsavan.book.base.BaseAdapter;
import com.calsavan.book.base.BaseViewHolder;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.enum_type.StoreType;

import java.util.List;

public class DiscoverAdapter extends BaseAdapter<List<BaseShelf>> {
    public DiscoverAdapter(Context context, List<BaseShelf> baseShelves) {
        super(context, baseShelves);
    }

    @Override
    protected View createView(int viewType) {
        StoreType.Layout55.getValue();
        return new View(getAdapterContext());
    }

    @Override
    public void bindData(BaseViewHolder<View> holder, int position) {

    }
}
