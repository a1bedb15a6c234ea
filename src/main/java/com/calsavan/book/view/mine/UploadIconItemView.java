/*
 * Binds one image slot of an upload grid to an UploadIconBean. When the bean has a non-empty icon
 * URL, Glide loads the picture into the slot and the delete button is shown; otherwise the slot is
 * cleared and the delete button hidden. Taps on the picture and on the delete button are passed,
 * with the bound position and bean, to two optional listeners that the owner sets through the
 * setters.
 */
package com.calsavan.book.view.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsavan.book.R;
import com.calsavan.book.base.baseview.BaseItemView;
import com.calsavan.book.base.baseview.recyclerinterface.RecyclerViewOnItemClickListener;
import com.calsavan.book.bean.UploadIconBean;
import com.calsavan.book.databinding.ItemViewUploadIconBinding;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.ViewExtensionUtils;

public class UploadIconItemView extends BaseItemView<UploadIconBean, ItemViewUploadIconBinding> {
    /**
     * Optional; while null, taps on the picture reach no one, and the same holds for the delete
     * listener below.
     */
    private RecyclerViewOnItemClickListener<UploadIconBean> uploadIconOnClickListener;
    private RecyclerViewOnItemClickListener<UploadIconBean> deleteIconOnClickListener;

    public UploadIconItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView(UploadIconBean uploadIconBean, int position) {
        if (!TextUtils.isEmpty(uploadIconBean.getIconUrl())) {
            // Placeholder and error share one color, and the picture is decoded at a fixed 110 by
            // 110 dp square, converted to pixels by DensityUtil.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.feedback_default_upload_icon)
                    .error(R.color.feedback_default_upload_icon)
                    .override(DensityUtil.dip2px(110), DensityUtil.dip2px(110));
            Glide.with(context).load(uploadIconBean.getLocalIconUrl()).apply(options).into(viewBinding.uploadIcon);
            viewBinding.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            // Clearing the drawable keeps a picture from an earlier bind from showing in a slot
            // that now has no URL.
            viewBinding.uploadIcon.setImageDrawable(null);
            viewBinding.deleteIcon.setVisibility(View.GONE);
        }
        // The lambda captures this bind's position and bean, so each rebind replaces the listener
        // with fresh values.
        viewBinding.uploadIcon.setOnClickListener(v -> {
            //上传图片
            if (uploadIconOnClickListener != null) {
                uploadIconOnClickListener.onClick(position, uploadIconBean);
            }
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
        viewBinding.deleteIcon.setOnClickListener(v -> {
            //删除Icon
            if (deleteIconOnClickListener != null) {
                deleteIconOnClickListener.onClick(position, uploadIconBean);
            }
            ViewExtensionUtils.preventDuplicateClicks(v);
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected ItemViewUploadIconBinding getViewBinding() {
        return ItemViewUploadIconBinding.inflate(layoutInflater);
    }

    public void setUploadIconOnClickListener(RecyclerViewOnItemClickListener<UploadIconBean> uploadIconOnClickListener) {
        this.uploadIconOnClickListener = uploadIconOnClickListener;
    }

    public void setDeleteIconOnClickListener(RecyclerViewOnItemClickListener<UploadIconBean> deleteIconOnClickListener) {
        this.deleteIconOnClickListener = deleteIconOnClickListener;
    }
}
