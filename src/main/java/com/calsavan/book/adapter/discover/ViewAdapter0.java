/*
 * Adds one fixed footer row to a vlayout page, inflated from a layout and never bound to data. The
 * row count is always one, whatever shelf is passed to the constructor or setData.
 */
package com.calsavan.book.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calsavan.book.R;
import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.listener.OnShelfViewClickListener;

public class ViewAdapter0 extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to inflate the footer.
     */
    private final Context mContext;
    private BaseShelf baseShelf;

    private final OnShelfViewClickListener mOnShelfViewClickListener;
    private boolean showMore = true;


    public ViewAdapter0(Context context, BaseShelf baseShelf, OnShelfViewClickListener itemClickListener) {
        mContext = context;
        this.baseShelf = baseShelf;
        mOnShelfViewClickListener = itemClickListener;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * 重置数据
     *
     * @param baseShelf 书城数据
     */
    public void setData(BaseShelf baseShelf) {
        this.baseShelf = baseShelf;
        // Rebinds the single row; the count stays at one whatever the new shelf holds.
        notifyDataSetChanged();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Set the layout of the ViewHolder to LinearLayout
        return new LinearLayoutHelper();
    }

    /**
     * Every row is the same static footer, so viewType is not consulted.
     */
    @Override
    public ViewHolderHeader onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder with initialize View
        return new ViewHolderHeader(LayoutInflater.from(mContext).inflate(R.layout.view_footer1, parent, false));

    }

    /**
     * Nothing is bound, so the footer shows only what its layout defines.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        //单列布局
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        //固定布局，每一页好像都只有1个元素
        return 0;
    }

    //Header1
    private class ViewHolderHeader extends RecyclerView.ViewHolder {

        /**
         * Wraps the footer view without looking up any child views, since nothing is set on them.
         */
        public ViewHolderHeader(View itemView) {
            super(itemView);
        }
    }
}
