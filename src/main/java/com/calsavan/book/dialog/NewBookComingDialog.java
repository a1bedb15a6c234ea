/*
 * Full-screen, non-cancelable dialog that shows a swipeable banner with one slide per book in a
 * NewBookComingBean. The constructor sets up the window, inflates the layout and fills the slider
 * once. Each slide's later and read-now buttons close the dialog. Since back presses do not cancel
 * it, those buttons are the only way the dialog closes by itself.
 */
package com.calsavan.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.calsavan.book.bean.NewBookComingBean;
import com.calsavan.book.databinding.DialogNewBookComingBinding;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.LayoutSettingUtils;
import com.calsavan.book.view.discover.NewBookComingItemView;
import com.calsavan.reader.utils.LogUtil;

/**
 * 新书来临
 */
public class NewBookComingDialog extends Dialog {

    private final Context context;
    /**
     * Its initializer runs before the constructor body, so it is true when initView runs and the
     * slider is filled exactly once per instance.
     */
    private boolean isRefresh = true;
    private NewBookComingBean newBookComingBean;
    private DialogNewBookComingBinding viewBinding;

    public NewBookComingDialog(@NonNull Context context, int themeResId, NewBookComingBean newBookComingBean) {
        super(context, themeResId);
        this.context = context;
        this.newBookComingBean = newBookComingBean;
        initView();
    }

    public NewBookComingDialog(@NonNull Context context, NewBookComingBean newBookComingBean) {
        super(context);
        this.context = context;
        this.newBookComingBean = newBookComingBean;
        initView();
    }

    private void initView() {
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        viewBinding = DialogNewBookComingBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(viewBinding.getRoot());
        setCancelable(false);

        if (isRefresh) {
            viewBinding.bannerContainer.removeAllSliders();
            initSlider(viewBinding.bannerContainer);
            fullData(newBookComingBean, viewBinding.bannerContainer);
            // The preset puts the indicator at the top center, and this 480dp top margin moves it
            // down by that amount inside the banner.
            LayoutSettingUtils.setMargin(viewBinding.bannerContainer.getPagerIndicator(), DensityUtil.dip2px(0), DensityUtil.dip2px(480), DensityUtil.dip2px(0), DensityUtil.dip2px(0));
            isRefresh = false;
        }

    }

    public void initSlider(final SliderLayout sliderShow) {
        LogUtil.logd("initSlider", "isRefresh=" + isRefresh);
        sliderShow.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderShow.setPresetIndicator(SliderLayout.PresetIndicators.Center_Top);
        sliderShow.setCustomAnimation(new DescriptionAnimation());
        // Auto-cycling is off, so slides change only when the user swipes.
        sliderShow.stopAutoCycle();
    }

    public void fullData(NewBookComingBean newBookComingBean, final SliderLayout sliderShow) {
        if (newBookComingBean == null) {
            return;
        }
        // Each DataBean becomes one slide, in list order, and an empty list leaves the banner with
        // no slides.
        for (int i = 0; i < newBookComingBean.getData().size(); i++) {
            NewBookComingBean.DataBean dataBean = newBookComingBean.getData().get(i);
            NewBookComingItemView textSliderView = new NewBookComingItemView(context, dataBean);

            textSliderView
                    .description(dataBean.getBookName())
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(slider -> {

                    });

            // Every slide's bundle holds the whole bean under "newBookComingBean", not just its
            // own entry.
            textSliderView.bundle(new Bundle());
            textSliderView
                    .getBundle()
                    .putSerializable("newBookComingBean", newBookComingBean);

            textSliderView.setLaterButtonOnClickListener(v -> {
                dismiss();
            });

            textSliderView.setReadNowButtonOnClickListener(v -> {
                dismiss();
            });

            sliderShow.addSlider(textSliderView);
        }
    }

    /**
     * Only replaces the stored bean. The slider was already filled in the constructor, so this
     * call alone does not change what is shown.
     */
    public void setNewBookComingBean(NewBookComingBean newBookComingBean) {
        this.newBookComingBean = newBookComingBean;
    }
}
