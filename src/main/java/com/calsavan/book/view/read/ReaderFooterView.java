/*
 * Footer view offering recharge products in a two-column grid and remembering the chosen product's
 * amount and productId. On initialisation it gives itself the readerfooterid id, which
 * OverlapDecoration checks before pulling the footer up, and it loads products from the cached
 * recharge list or, when that is empty, from the network. Loaded products fill the adapter, and
 * the item marked default-select becomes the first choice; taps then move the choice through the
 * listener set by setOnFooterItemClickListener.
 */
package com.calsavan.book.view.read;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavan.book.R;
import com.calsavan.book.adapter.RechargeAdapter;
import com.calsavan.book.base.baseview.BaseView;
import com.calsavan.book.bean.RechargeBean;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.databinding.ViewReaderFooterBinding;
import com.calsavan.book.listener.OnMyClickListener;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.util.DensityUtil;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReaderFooterView extends BaseView<ViewReaderFooterBinding> {

    /**
     * Null until product data arrives, so setOnFooterItemClickListener called before then
     * registers nothing.
     */
    private RechargeAdapter adapter;

    /**
     * 充值金额
     */
    private String amount;

    /**
     * 商品ID
     */
    private String productId;

    public ReaderFooterView(Context context) {
        super(context);
    }

    public ReaderFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaderFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ViewReaderFooterBinding getViewBinding() {
        return ViewReaderFooterBinding.inflate(layoutInflater);
    }

    /**
     * Same list the adapter shows; selection flags are changed on it in place.
     */
    List<RechargeBean.GradeListBean> gradeList ;

    /**
     * Ignores a null bean or an empty product list, leaving any earlier grid untouched.
     */
    private void setData(RechargeBean rechargeBean) {
        if (rechargeBean == null || rechargeBean.getVipProduct() == null || ListUtils.isEmpty(rechargeBean.getVipProduct())){
            return;
        }
        gradeList = rechargeBean.getVipProduct();
        adapter = new  RechargeAdapter(gradeList);
        adapter.setShortStore(true);
        viewBinding.recycleRecharge.setLayoutManager(new GridLayoutManager(getContext(),2));
        viewBinding.recycleRecharge.setAdapter(adapter);
        viewBinding.recycleRecharge.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 5 dp on each side of every cell, so neighbouring columns sit 10 dp apart.
                outRect.set(DensityUtil.dip2px(parent.getContext(),5),0,DensityUtil.dip2px(parent.getContext(),5),0);
            }
        });
        // If several products are marked default, the last one wins; if none is, amount and
        // productId keep their previous values, null at first.
        for (int i = 0; i < gradeList.size(); i++) {
            if (gradeList.get(i).isDefaultSelect()){
                amount = gradeList.get(i).getMoney();
                productId = gradeList.get(i).getProductId();
            }
        }
    }

    @Override
    protected void initView() {
        setId(R.id.readerfooterid);
        // The cached list is used when present; only a missing or empty one triggers a network
        // request.
        RechargeBean rechargeBean = UserConstants.getRechargeList();
        if (rechargeBean == null || rechargeBean.getVipProduct() == null || ListUtils.isEmpty(rechargeBean.getVipProduct())){
            getRechargeItem();
        }else {
            setData(rechargeBean);
        }

    }

    public String getAmount() {
        return amount;
    }

    public String getProductId() {
        return productId;
    }

    public void setOnFooterItemClickListener(OnMyClickListener onClickListener) {
        if (adapter == null){
            return;
        }
        adapter.setItemClickListener(new RechargeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onClickListener.onChildItemClickListener(gradeList.get(position),position);
                if (ListUtils.isEmpty(gradeList) && gradeList.size()<=position){
                    return;
                }
                RechargeBean.GradeListBean itemBean = gradeList.get(position);
                amount = itemBean.getMoney();
                productId = itemBean.getProductId();

                // Marks only the tapped item as selected, then redraws the whole grid so the old
                // highlight clears.
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeList.get(i).setDefaultSelect(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setOnFooterRechargeListener(View.OnClickListener onClickListener) {
        viewBinding.tvRechargeBtn.setOnClickListener(onClickListener);
    }

    /**
     * Requests the product list with an empty parameter map; on success the data object fills the
     * grid and its JSON is cached in UserConstants, while a failure changes nothing.
     */
    public void getRechargeItem() {
        NetModel netModel = new NetModel();
        Map<String, String> hashMap = new HashMap<>(16);
        netModel.doGet(NetApi.ANDROID_URL_RECHARGE_ITEM, hashMap, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(@NonNull JSONObject response) {
                JSONObject object = JsonUtil.getJSONObject(response, "data");
                // A response without a data object is dropped without caching.
                if (object == null)
                    return;
                try {
                    RechargeBean rechargeBean = (RechargeBean) JsonUtil.jsonToBean(object, RechargeBean.class);
                    setData(rechargeBean);
                }catch (Exception ignored){}
                UserConstants.setRechargeJson(object.toString());
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
