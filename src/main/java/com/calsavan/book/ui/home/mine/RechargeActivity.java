/*
 * Shows the purchasable VIP products as a two-column grid and starts a Google Play purchase for
 * the chosen one. initData reads the book and chapter ids from the intent and then fetches the
 * product list. The response fills rechargeBean and the header tips, and setSwichAdapterThemeStyle
 * copies its products into amountList, which the adapter displays. amount and productId hold the
 * current choice: they first come from the product flagged as default, and onItemClick replaces
 * them. The recharge button hands the choice, with the book and chapter ids, to a
 * GooglePlayHelper. Errors from the helper come back through onState and are sent to the server,
 * and onDestroy releases the helper.
 */
package com.calsavan.book.ui.home.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.R;
import com.calsavan.book.adapter.RechargeAdapter;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.RechargeBean;
import com.calsavan.book.bean.UserInfo;
import com.calsavan.book.buriedpoint.AppsFlyerPoint;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.dao.UserDao;
import com.calsavan.book.databinding.ActivityRechargeBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.pay.google.GooglePlayHelper;
import com.calsavan.book.pay.google.OnRechargeStateListener;
import com.calsavan.book.ui.ActivityUtils;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.ToastUtil;
import com.calsavan.book.util.ViewExtensionUtils;
import com.calsavan.book.view.AppCommonNavigator;
import com.calsavan.book.view.AppPagerIndicator;
import com.calsavan.book.view.ShelfTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.json.JSONObject;

/**
 * @className : RechargeActivity
 * @description : 充值
 */
public class RechargeActivity extends BaseFragmentActivity<ActivityRechargeBinding> implements OnRechargeStateListener,
        RechargeAdapter.ItemClickListener {
    /**
     * Rows shown by the grid; the adapter is built on this list, and every change to it is
     * followed by a notify call.
     */
    private final List<RechargeBean.GradeListBean> amountList = new ArrayList<>();
    private RechargeAdapter adapter;
    /**
     * Price and store product id of the current selection. Both stay null until a product flagged
     * as default arrives or the user taps one, and postGooglPayOrder refuses to start while
     * productId is empty.
     */
    private String amount;
    /**
     * Empty by default, but initData overwrites both with getStringExtra, which yields null when
     * the launching intent has no such extra.
     */
    private String bookId = "";
    private String chapterId = "";
    private String productId;
    /**
     * Index of the tapped tab; with the single title added in setDefaultThemeStyle it can only
     * become 0.
     */
    private int selectPos = 0;
    /**
     * Last parsed product response; it is null until getRechargeItem succeeds, which
     * setSwichAdapterThemeStyle checks for.
     */
    private RechargeBean rechargeBean;

    @Override
    public void initView() {
        setTopBackground(R.drawable.img_home_bg, 360,
                208
        );
        setTitle(getResources().getString(R.string.recharge));
        // The whole feedback text is one clickable span; LinkMovementMethod is what lets the
        // TextView pass taps on to a ClickableSpan.
        SpannableStringBuilder feedbackTips = new SpannableStringBuilder(getString(R.string.recharge_feedback));
        feedbackTips.setSpan(new TextViewSpan(), 0, feedbackTips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.feedbackTips.setText(feedbackTips);
        viewBinding.feedbackTips.setMovementMethod(LinkMovementMethod.getInstance());
        adapter = new RechargeAdapter(amountList);
        // Two columns, so positions 0 and 1 form the first row.
        viewBinding.recycleRecharge.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recycleRecharge.setAdapter(adapter);
        viewBinding.recycleRecharge.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                // Only the first row gets a 15dp top gap: position 1 gets top 15dp and position 2
                // gets 0. Every cell gets 5dp on the left and right.
                if (position < 2) {
                    outRect.set(DensityUtil.dip2px(parent.getContext(), 5), DensityUtil.dip2px(parent.getContext(), 15), DensityUtil.dip2px(parent.getContext(), 5), 0);
                } else {
                    outRect.set(DensityUtil.dip2px(parent.getContext(), 5), 0, DensityUtil.dip2px(parent.getContext(), 5), 0);
                }
            }
        });
        adapter.setItemClickListener(this);
        viewBinding.tvRechargeBtn.setOnClickListener(view -> {
            postGooglPayOrder();
            //防重复点击
            ViewExtensionUtils.preventDuplicateClicks(view);
        });
        setDefaultThemeStyle();
    }


    private final List<String> titleList = new ArrayList<>();

    private void setDefaultThemeStyle() {
        // A single tab title, so the navigator shows one tab.
        titleList.add(getString(R.string.str_short_novel));

        AppCommonNavigator commonNavigator = new AppCommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ShelfTab simplePagerTitleView = new ShelfTab(context, titleList.get(index));
                simplePagerTitleView.setOnClickListener(v -> {
                    // Tapping a tab moves the indicator to it, redraws the titles and reloads the
                    // grid from rechargeBean.
                    selectPos = index;
                    viewBinding.tabMagicIndicator.onPageSelected(selectPos);
                    commonNavigator.notifyDataSetChanged();
                    setSwichAdapterThemeStyle();
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                AppPagerIndicator appPagerIndicator = new AppPagerIndicator(context);
                // The indicator is a 38dp by 2dp line with 2dp rounded corners, shifted by 50dp,
                // in the accent color.
                appPagerIndicator.setXOffset(DensityUtil.dip2px(RechargeActivity.this, 50));
                appPagerIndicator.setMode(2);
                appPagerIndicator.setLineWidth(DensityUtil.dip2px(38));
                appPagerIndicator.setLineHeight(DensityUtil.dip2px(2));
                appPagerIndicator.setColors(ContextCompat.getColor(RechargeActivity.this, R.color.color_DD5A9F));
                appPagerIndicator.setRoundRadius(DensityUtil.dip2px(context, 2));
                return appPagerIndicator;
            }
        });
        viewBinding.tabMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * @description : 切换状态
     */
    private void setSwichAdapterThemeStyle() {
        // Nothing to show until a response with at least one VIP product arrives; until then the
        // grid and the current selection are left as they were.
        if (rechargeBean == null || rechargeBean.getVipProduct() == null || ListUtils.isEmpty(rechargeBean.getVipProduct())) {
            return;
        }
        List<RechargeBean.GradeListBean> vipProduct;
        vipProduct = rechargeBean.getVipProduct();
        amountList.clear();
        amountList.addAll(vipProduct);
        adapter.setShortStore(true);
        adapter.notifyDataSetChanged();

        // There is no break, so if several products are flagged default the last one wins. If none
        // is flagged, amount and productId keep their earlier values.
        for (int i = 0; i < vipProduct.size(); i++) {
            if (vipProduct.get(i).isDefaultSelect()) {
                amount = vipProduct.get(i).getMoney();
                productId = vipProduct.get(i).getProductId();
            }
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            bookId = intent.getStringExtra("bookId");
            chapterId = intent.getStringExtra("chapterId");
        }
        getRechargeItem();
    }

    public void getRechargeItem() {
        // The loading view is dismissed in both callbacks.
        showLoading();
        NetModel netModel = new NetModel();
        Map<String, Object> map = new HashMap<>(16);
        netModel.doGet(NetApi.ANDROID_URL_RECHARGE_ITEM, map, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                dimiss();
                JSONObject data = JsonUtil.getJSONObject(response, "data");
                // Without a data object only the toast is shown; rechargeBean, the tips and the
                // grid stay unchanged.
                if (data == null) {
                    ToastUtil.showToast(getString(R.string.recharge_item_null));
                    return;
                }
                rechargeBean = JsonUtil.jsonToBean(data, RechargeBean.class);
                String vipIntroduce = JsonUtil.getString(data, "vipIntroduce");
                int lastDays = JsonUtil.getInt(data, "lastDays");
                boolean vipStatus = JsonUtil.getBoolean(data, "vipStatus");
                // Fills the day count into the VIP tips text, so lastDays 7 is inserted as "7". It
                // is shown only when vipStatus is true; otherwise the generic tips text is used.
                String tips = String.format(getResources().getString(R.string.str_short_novel_tips2), lastDays + "");
                if (!vipStatus) {
                    viewBinding.topTips.setText(getResources().getString(R.string.str_short_novel_tips));
                } else {
                    viewBinding.topTips.setText(tips);
                }
                viewBinding.tvRechargeRule.setText(vipIntroduce);
                setSwichAdapterThemeStyle();
                // Keeps the raw data object as JSON text in UserConstants.
                UserConstants.setRechargeJson(data.toString());
            }

            @Override
            public void onFail(String msg) {
                dimiss();
            }
        });
    }

    /**
     * Sends an error text to the server's recharge error log; both answers are ignored.
     */
    public void setLog(String error) {
        NetModel netModel = new NetModel();
        Map<String, Object> map = new HashMap<>();
        map.put("msg", error);
        netModel.doGet(NetApi.ANDROID_URL_RECHARGE_ERRO_LOG, map, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    private GooglePlayHelper googlePlayHelper;

    public void postGooglPayOrder() {
        // Without a selected product id the user is asked to pick an amount and no purchase
        // starts.
        if (TextUtils.isEmpty(productId)) {
            ToastUtil.showToast(getString(R.string.recharge_amount_tips));
            return;
        }
        // The purchase-intent event is recorded before the helper starts the flow.
        AppsFlyerPoint.purchasePre(amount, bookId, chapterId);
        // A new helper is made on each tap; the field keeps the latest one for onDestroy to
        // release.
        googlePlayHelper = new GooglePlayHelper(this, productId, amount, bookId, chapterId, this);
        googlePlayHelper.init();
    }

    @Override
    public ActivityRechargeBinding getViewBinding() {
        return ActivityRechargeBinding.inflate(layoutInflater);
    }

    /**
     * Purchase errors reported by the helper are forwarded to setLog.
     */
    @Override
    public void onState(Activity context, String error) {
        setLog(error);
    }

    @Override
    protected void onDestroy() {
        // Releases the payment helper before the base class tears down; there is nothing to
        // release if no purchase was started.
        if (googlePlayHelper != null) {
            googlePlayHelper.release();
        }

        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        // Positions outside the list are ignored.
        if (!ListUtils.isEmpty(amountList) && amountList.size() > position) {
            RechargeBean.GradeListBean bean = amountList.get(position);
            amount = bean.getMoney();
            productId = bean.getProductId();
            // Flags only the tapped row as the default selection, clearing all others, then
            // redraws.
            for (int i = 0; i < amountList.size(); i++) {
                amountList.get(i).setDefaultSelect(i == position);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Styles the feedback link as white underlined text and opens the feedback screen on tap.
     */
    private class TextViewSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(RechargeActivity.this.getResources().getColor(R.color.white));
            ds.setUnderlineText(true);
            // TextPaint.underlineColor exists only from Android 10 (API 29), so older versions
            // keep the default underline color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ds.underlineColor = RechargeActivity.this.getResources().getColor(R.color.color_AAAAAA);
            }
        }

        @Override
        public void onClick(View v) {
            ActivityUtils.goFeedbackActivity(RechargeActivity.this);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Type 1006 refreshes the top tips from the stored user info. It chooses by the vip flag
        // between the same two texts that getRechargeItem uses.
        switch (messageEvent.type) {
            case 1006:
                UserInfo userInfo = UserDao.getInstance().getUserInfo();
                String tips = String.format(getResources().getString(R.string.str_short_novel_tips2), userInfo.vipLastDays + "");
                // Returns without touching any view when the binding is not available.
                if (viewBinding == null) {
                    return;
                }
                if (!userInfo.vip) {
                    viewBinding.topTips.setText(getResources().getString(R.string.str_short_novel_tips));
                } else {
                    viewBinding.topTips.setText(tips);
                }
                break;
        }
    }

}
