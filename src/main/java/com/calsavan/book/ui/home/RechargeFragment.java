/*
 * Shows the purchasable recharge tiers in a two-column grid and starts a Play purchase for the
 * tier the user picked. initData reads bookId and chapterId from the launching intent and fetches
 * the tiers over GET. onSuccess fills amountList, which the adapter built in initView also holds,
 * so initView has to run first. The fields amount and productId track the current choice. They are
 * set from the tier the server flags as the default, or from a tap in onItemClick. The pay button
 * hands that choice to GooglePlayHelper, which reports progress back through onState; onState
 * sends each report to the error-log endpoint.
 */
package com.calsavan.book.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.R;
import com.calsavan.book.adapter.RechargeAdapter;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.RechargeBean;
import com.calsavan.book.buriedpoint.AppsFlyerPoint;
import com.calsavan.book.databinding.FragmentRechargeBinding;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RechargeFragment extends BaseFragmentActivity<FragmentRechargeBinding> implements OnRechargeStateListener, RechargeAdapter.ItemClickListener {

    private GooglePlayHelper googlePlayHelper;
    private String bookId = "";
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced; swapping in a new list would leave the adapter drawing the old one.
     */
    private final List<RechargeBean.GradeListBean> amountList = new ArrayList<>();
    private String amount;
    private String chapterId = "";
    private RechargeAdapter adapter;

    /**
     * Stays null until a tier is marked as default or tapped; postGooglPayOrder refuses to start
     * while it is null or empty.
     */
    private String productId;

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.recharge));
        adapter = new RechargeAdapter(amountList);
        viewBinding.recycleRecharge.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recycleRecharge.setAdapter(adapter);


        viewBinding.recycleRecharge.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With two columns, layout positions 0 and 1 form the first row. Only they get a
                // 15dp top inset, and every cell gets 5dp on each side. For example, position 1
                // gets a top inset of 15dp and position 2 gets 0.
                int lastRow = 2;
                if (parent.getChildLayoutPosition(view) < lastRow) {
                    outRect.set(DensityUtil.dip2px(parent.getContext(), 5), DensityUtil.dip2px(parent.getContext(), 15), DensityUtil.dip2px(parent.getContext(), 5), 0);
                } else {
                    outRect.set(DensityUtil.dip2px(parent.getContext(), 5), 0, DensityUtil.dip2px(parent.getContext(), 5), 0);
                }
            }
        });

        adapter.setItemClickListener(this);

        viewBinding.tvRechargeBtn.setOnClickListener(view -> {
            postGooglPayOrder();
            ViewExtensionUtils.preventDuplicateClicks(view);
        });

        String feedbackText = getString(R.string.recharge_feedback);
        SpannableStringBuilder style = new SpannableStringBuilder(feedbackText);
        TextViewSpan textViewSpan = new TextViewSpan();
        // The span covers the whole string, so a tap anywhere on feedbackTips opens feedback.
        // LinkMovementMethod is what lets a ClickableSpan inside a TextView receive taps.
        style.setSpan(textViewSpan, 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.feedbackTips.setText(style);
        viewBinding.feedbackTips.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, which replaces the ""
            // default. These values are passed unchanged to purchasePre and GooglePlayHelper.
            bookId = intent.getStringExtra("bookId");
            chapterId = intent.getStringExtra("chapterId");
        }
        //get item
        getRechargeItem();
    }


    public void getRechargeItem() {
        showLoading();

        Map map = new HashMap(16);

        NetModel netModel = new NetModel();
        netModel.doGet(NetApi.ANDROID_URL_RECHARGE_ITEM, map, new INetCallBack<JSONObject>() {
            @Override
            public void onFail(String result) {
                // On failure only the loader is hidden: the grid keeps whatever it showed before,
                // and no toast appears.
                dimiss();
            }

            @Override
            public void onSuccess(JSONObject result) {
                dimiss();
                JSONObject data = JsonUtil.getJSONObject(result, "data");
                // A response without a data object shows a toast and leaves the list and the
                // current choice as they were.
                if (data == null) {
                    ToastUtil.showToast(getString(R.string.recharge_item_null));
                    return;
                }

                String tipsText = JsonUtil.getString(data, "vipIntroduce");
                RechargeBean rechargeBean = JsonUtil.jsonToBean(data, RechargeBean.class);
                List<RechargeBean.GradeListBean> vipProduct = rechargeBean.getVipProduct();
                amountList.clear();
                amountList.addAll(vipProduct);
                adapter.notifyDataSetChanged();

                viewBinding.tvRechargeRule.setText(tipsText);
                // The loop does not break, so if several tiers are flagged as default the last one
                // wins. If none is flagged, amount and productId keep their earlier values.
                for (int i = 0; i < vipProduct.size(); i++) {
                    if (vipProduct.get(i).isDefaultSelect()) {
                        amount = vipProduct.get(i).getMoney();
                        productId = vipProduct.get(i).getProductId();
                    }
                }

                setPayBtnText();
            }
        });
    }

    /**
     * Sends msg to the error-log endpoint and ignores the result either way, so a failed send is
     * dropped silently.
     */
    public void setLog(String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("msg", msg);

        NetModel netModel = new NetModel();

        netModel.doGet(NetApi.ANDROID_URL_RECHARGE_ERRO_LOG, map, new INetCallBack<JSONObject>() {
            @Override
            public void onFail(String result) {

            }

            @Override
            public void onSuccess(JSONObject result) {

            }
        });
    }

    public void postGooglPayOrder() {
        // TextUtils.isEmpty is true for both null and "", which covers the state before any tier
        // has been chosen.
        if (TextUtils.isEmpty(productId)) {
            ToastUtil.showToast(getString(R.string.recharge_amount_tips));
            return;
        }
        AppsFlyerPoint.purchasePre(amount, bookId, chapterId);
        // This activity is passed both as the host and as the OnRechargeStateListener. init starts
        // the purchase flow, and its results come back through onState.
        googlePlayHelper = new GooglePlayHelper(this, productId, amount, bookId, chapterId, this);
        googlePlayHelper.init();
    }

    private void setPayBtnText() {

    }


    @Override
    public FragmentRechargeBinding getViewBinding() {
        return FragmentRechargeBinding.inflate(layoutInflater);
    }

    @Override
    public void onState(Activity activity, String result) {
        setLog(result);
    }

    @Override
    protected void onDestroy() {
        // The helper is still null if the pay button was never pressed.
        if (googlePlayHelper != null) {
            googlePlayHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        // A tap that the duplicate-click guard rejects is dropped before the selection changes.
        if (ViewExtensionUtils.preventDuplicateClicks())
            return;
        // The bounds check ignores a position that no longer exists, for example after a reload
        // that returned fewer tiers.
        if (!ListUtils.isEmpty(amountList) && amountList.size() > position) {
            RechargeBean.GradeListBean amountModel = amountList.get(position);
            amount = amountModel.getMoney();
            productId = amountModel.getProductId();
            setPayBtnText();
            // Exactly one bean is left flagged as selected, at the tapped index, so the adapter
            // highlights only that tile once it refreshes.
            for (int i = 0; i < amountList.size(); i++) {

                if (i == position) {
                    amountList.get(i).setDefaultSelect(true);
                } else {
                    amountList.get(i).setDefaultSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Draws the feedback text white with a grey underline, and opens the feedback screen when
     * tapped.
     */
    private class TextViewSpan extends ClickableSpan {


        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.white));
            ds.setUnderlineText(true);
            ds.underlineColor = getResources().getColor(R.color.color_AAAAAA);
        }

        @Override
        public void onClick(View view) {
            ActivityUtils.goFeedbackActivity(RechargeFragment.this);
        }
    }

}
