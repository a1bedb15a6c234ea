/*
 * Slider page announcing a new book. getView inflates a binding, fills the name, description and
 * cover from the DataBean, and wires two buttons. Each button first runs the optional listener set
 * by the host and then does its own work. The read-now button also opens the reading screen for
 * the DataBean's book, with "0" as the last argument.
 */
package com.calsavan.book.view.discover;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.calsavan.book.bean.NewBookComingBean;
import com.calsavan.book.databinding.ItemViewNewBookComingBinding;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.ViewExtensionUtils;

public class NewBookComingItemView extends BaseSliderView {
    private final NewBookComingBean.DataBean dataBean;
    private final Context context;
    //内容view
    private ItemViewNewBookComingBinding viewBinding;
    private View.OnClickListener laterButtonOnClickListener;
    private View.OnClickListener readNowButtonOnClickListener;

    public NewBookComingItemView(Context context, NewBookComingBean.DataBean dataBean) {
        super(context);
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    public View getView() {
        // A new binding is inflated on every call, and the field keeps only the latest one.
        viewBinding = ItemViewNewBookComingBinding.inflate(LayoutInflater.from(context));

        viewBinding.bookName.setText(dataBean.getBookName());
        viewBinding.bookDetail.setText(dataBean.getDescription());
        Glide.with(context).load(dataBean.getPicUrl()).into(viewBinding.bookCover);

        viewBinding.laterButton.setOnClickListener(v -> {
            if (laterButtonOnClickListener != null) {
                laterButtonOnClickListener.onClick(v);
            }
            // preventDuplicateClicks is called on the clicked button after the host's listener has
            // run.
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        viewBinding.readNowButton.setOnClickListener(v -> {
            if (readNowButtonOnClickListener != null) {
                readNowButtonOnClickListener.onClick(v);
            }
            // The context given to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            ActivityUtils.goReadActivity((Activity) context, dataBean.getBookName(), dataBean.getBookId(), "0");
            ViewExtensionUtils.preventDuplicateClicks(v);
        });

        bindEventAndShow(viewBinding.getRoot(), null);

        return viewBinding.getRoot();
    }

    public void setLaterButtonOnClickListener(View.OnClickListener listener) {
        this.laterButtonOnClickListener = listener;
    }

    public void setReadNowButtonOnClickListener(View.OnClickListener listener) {
        this.readNowButtonOnClickListener = listener;
    }
}
