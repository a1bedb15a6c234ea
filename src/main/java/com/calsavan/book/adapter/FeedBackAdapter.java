/*
 * Supplies item views for a list of upload-icon entries and wires two click callbacks, one for
 * upload and one for delete, into every item view it creates. The callbacks are read only when
 * getItemView runs, so they must be set before views are created. Views made earlier keep the
 * listeners they were given.
 */
package com.calsavan.book.adapter;

import android.content.Context;

import com.calsavan.book.base.baseview.BaseRecyclerAdapter;
import com.calsavan.book.base.baseview.recyclerinterface.RecyclerViewOnItemClickListener;
import com.calsavan.book.bean.UploadIconBean;
import com.calsavan.book.databinding.ItemViewUploadIconBinding;
import com.calsavan.book.view.mine.UploadIconItemView;

import java.util.List;

public class FeedBackAdapter extends BaseRecyclerAdapter<UploadIconBean, UploadIconItemView, ItemViewUploadIconBinding> {
    private RecyclerViewOnItemClickListener<UploadIconBean> uploadIconOnClickListener;
    private RecyclerViewOnItemClickListener<UploadIconBean> deleteIconOnClickListener;
    
    @Override
    public UploadIconItemView getItemView(Context context) {
        UploadIconItemView uploadIconItemView = new UploadIconItemView(context);
        uploadIconItemView.setUploadIconOnClickListener(uploadIconOnClickListener);
        uploadIconItemView.setDeleteIconOnClickListener(deleteIconOnClickListener);
        return uploadIconItemView;
    }
    
    @Override
    public void setDataSet(List<UploadIconBean> dataSet) {
        // The list is stored by reference, and every call redraws the whole list.
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }
    
    public void setUploadIconOnClickListener(RecyclerViewOnItemClickListener<UploadIconBean> uploadIconOnClickListener) {
        this.uploadIconOnClickListener = uploadIconOnClickListener;
    }
    
    public void setDeleteIconOnClickListener(RecyclerViewOnItemClickListener<UploadIconBean> deleteIconOnClickListener) {
        this.deleteIconOnClickListener = deleteIconOnClickListener;
    }
}
