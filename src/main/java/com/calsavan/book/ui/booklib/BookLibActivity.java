/*
 * Book library screen that loads the categories, shows them as a row of selectable labels, and
 * pages through books filtered by the chosen ones. mResult holds the chosen categories and drives
 * getRequestParams; a label tap or the category dialog changes mResult, clears the list and
 * reloads from page 1. copyTagList backs the top labels, while serverTagList is the list handed to
 * BookCategoryDialog and gets its flags from copyTagList before the dialog opens. Refresh and load
 * more share pageNum and a request counter, so only the newest book answer changes the list.
 */
package com.calsavan.book.ui.booklib;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calsavan.book.R;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.base.BaseFragmentActivity;
import com.calsavan.book.bean.ShelfBook;
import com.calsavan.book.dao.DiscoverDao;
import com.calsavan.book.dao.MessageEvent;
import com.calsavan.book.databinding.ActivityBookLibBinding;
import com.calsavan.book.net.INetCallBack;
import com.calsavan.book.net.NetApi;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.util.JsonUtil;
import com.calsavan.book.util.ListUtils;
import com.calsavan.book.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class BookLibActivity extends BaseFragmentActivity<ActivityBookLibBinding> {

    /**
     * Rows shown by the adapter, which holds this same list, so every change needs
     * notifyDataSetChanged.
     */
    private final List<BookLibBean> list = new ArrayList<>();
    private BookLibAdapter adapter;
    /**
     * Page number starting at 1, sent as page; reset to 1 whenever the filter changes or the list
     * is refreshed.
     */
    private int pageNum = 1;
    /**
     * Counts book list requests; only the answer to the newest one is used.
     */
    private int bookListRequest;
    /**
     * The all entry plus the server categories in server order; passed to the dialog, which
     * rewrites its contents on confirm.
     */
    private final List<CategoryBean> serverTagList = new ArrayList<>();
    /**
     * Data for the top labels; onSelCallBack reorders it so the chosen tags come first.
     */
    private final List<CategoryBean> copyTagList = new ArrayList<>();
    /**
     * Chosen categories, newest first: one to three real categories, or only the all entry with
     * code -1.
     */
    private final List<CategoryBean> mResult = new ArrayList<>();
    View emptyView;
    View footer;

    @Override
    public void initView() {
        int statusBarHeight = ReaderApplication.getInstance().getStatusBarHeight();
        // Pushes the content below the status bar by the bar's height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewBinding.contentLin.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        emptyView = findViewById(R.id.empty_view);
        footer = findViewById(R.id.footer);

        adapter = new BookLibAdapter(list);
        viewBinding.rvContent.setAdapter(adapter);

        viewBinding.iv.setOnClickListener(v -> {
            showBottomSheetDialogFragment();
        });

        viewBinding.titleView.setBookLibClickListener(v -> {
            // Posts BOOK_SHELF_MORE_ADD on EventBus before closing, for subscribers elsewhere in
            // the app.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.BOOK_SHELF_MORE_ADD, null));
            finish();
        });

        viewBinding.titleView.setRightText(getString(R.string.home_discover));

        viewBinding.refreshableView.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the rows and restarts at page 1 without the loading overlay, because the
                // refresh header already shows progress.
                list.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getBookList(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is raised before the request; a failed load lowers it again.
                pageNum++;
                getBookList(false);
            }
        });

        // Uses the first stored search hint's name as the title when one exists.
        ArrayList<ShelfBook> search = DiscoverDao.getInstance().getSearchHint();
        if (!ListUtils.isEmpty(search)) {
            viewBinding.titleView.setTitle(search.get(0).getName());
        }
    }

    @Override
    public void initData() {

        viewBinding.labelTop.setOnLabelClickListener((label, data, position) -> {
            CategoryBean tag = (CategoryBean) data;
            // Tapping a chosen top label keeps at least one choice; otherwise it unmarks the
            // label, drops its code from mResult and reloads from page 1 with the loading view,
            // without reordering the labels.
            if(tag.isChoose){
                if(mResult.size() == 1){
                    ToastUtil.showToast(getString(R.string.str_label_select_at_least_one));
                    return;
                }
                copyTagList.get(position).isChoose = false;
                for(int i = 0 ; i < mResult.size() ; i ++){
                    if(tag.code == mResult.get(i).code){
                        mResult.remove(i);
                    }
                }

                list.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getBookList(true);
            }else{
                // Tapping an unchosen label blocks a fourth category unless it is all; all
                // replaces every choice, while any other tag goes to the front and removes the all
                // entry, and then onSelCallBack moves the choices to the front of the row.
                if(mResult.size() == 3 && tag.code != -1){
                    ToastUtil.showToast(getString(R.string.str_label_select_at_most_three));
                    return;
                }
                copyTagList.get(position).isChoose = true;
                //全部，清空，更新result
                if(tag.code == -1){
                    mResult.clear();
                    tag.isChoose = true;
                    mResult.add(tag);
                }else{
                    mResult.add(0,tag);
                    for(int i = 0 ; i < mResult.size() ; i ++){
                        if(mResult.get(i).code == -1){
                            mResult.remove(i);
                        }
                    }
                    //更新顶部
                }
                onSelCallBack();

                list.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getBookList(true);
            }
        });
        // The same limits are checked before LabelsView changes a label's state; returning true
        // stops the change.
        viewBinding.labelTop.setOnSelectChangeIntercept((label, data, select, byUser, position) -> {
            if(select && mResult.size() == 1){
                ToastUtil.showToast(getString(R.string.str_label_select_at_least_one));
                return true;
            }
            if(!select && mResult.size() == 3 && ((CategoryBean)data).code!=-1){
                ToastUtil.showToast(getString(R.string.str_label_select_at_most_three));
                return true;
            }
            return false;
        });
        // Categories and the first page load at the same time; until the categories arrive mResult
        // is empty, so the first request sends an empty sorts.
        getCategory();
        getBookList(true);
    }

    @Override
    public ActivityBookLibBinding getViewBinding() {
        return ActivityBookLibBinding.inflate(getLayoutInflater());
    }


    private void getCategory() {
        HashMap<String, Object> map = new HashMap<>(16);
        new NetModel().doGet(NetApi.ANDROID_URL_BOOK_CATEGORY, map, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject bean) {
                boolean isSuccess = JsonUtil.getBoolean(bean, "success");
                if (isSuccess) {
                    JSONArray categoryArray = JsonUtil.getJSONArray(bean, "data");
                    Gson gson = new Gson();
                    List<CategoryBean> categoryList = gson.fromJson(String.valueOf(categoryArray), new TypeToken<List<CategoryBean>>() {
                    }.getType());

                    // The all entry with code -1 is built here, marked chosen and put first, which
                    // is the position the dialog's reset uses.
                    CategoryBean all = new CategoryBean(getString(R.string.str_all), -1);
                    all.isChoose = true;
                    serverTagList.add(all);
                    serverTagList.addAll(categoryList);
                    mResult.add(all);
                    //复制顶部标签数据
                    BookCategoryDialog.deepCopyList(serverTagList,copyTagList);
                    viewBinding.labelTop.setLabels(copyTagList, (label, position, data) -> data.desc);
                    viewBinding.labelTop.setSelects(0);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });

    }

    private void getBookList(boolean isShowLoad) {
        if(isShowLoad){
            loadView.showLoading();
        }
        // Each call takes a new number, and an answer whose number is no longer the latest is
        // dropped; e.g. if a filter change starts request 5 while request 4 is still pending, the
        // answer to 4 is ignored.
        int request = ++bookListRequest;
        HashMap<String, Object> params = getRequestParams();
        new NetModel().doGet(NetApi.ANDROID_URL_BOOK_LIB, params, new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject bean) {
                if (request != bookListRequest) {
                    return;
                }
                loadView.dimiss();
                viewBinding.refreshableView.finishRefresh();
                viewBinding.refreshableView.finishLoadMore();
                boolean success = JsonUtil.getBoolean(bean, "success");
                String message = JsonUtil.getString(bean, "message");
                if (success) {
                    JSONObject jsonObject = JsonUtil.getJSONObject(bean, "data");
                    JSONArray contentList = JsonUtil.getJSONArray(jsonObject, "content");
                    // When the data object is missing, the empty view shows only for page 1 and
                    // loaded rows stay as they are.
                    if (jsonObject != null) {
                        emptyView.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        List<BookLibBean> listTemp = gson.fromJson(String.valueOf(contentList), new TypeToken<List<BookLibBean>>() {
                        }.getType());
                        list.addAll(listTemp);
                        // A page of 10 or more rows means more may exist, matching the size sent
                        // in getRequestParams.
                        if (listTemp.size() >= 10) {
                            viewBinding.refreshableView.setEnableLoadMore(true);
                            footer.setVisibility(View.GONE);
                        } else {
                            viewBinding.refreshableView.setEnableLoadMore(false);
                            footer.setVisibility(View.VISIBLE);
                        }
                        // An empty first page shows the empty view instead of the end footer.
                        if (listTemp.isEmpty() && pageNum == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            footer.setVisibility(View.GONE);
                        }
                    } else {
                        if (pageNum == 1) {
                            footer.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(message);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (request != bookListRequest) {
                    return;
                }
                loadView.dimiss();
                viewBinding.refreshableView.finishRefresh();
                viewBinding.refreshableView.finishLoadMore();
                // Undoes the load-more increment so the next attempt asks for the same page; page
                // 1 stays 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtil.showToast(errorMsg);
            }
        });

    }

    /**
     * Builds page, size 10 and sorts, where sorts joins the chosen codes with commas in mResult
     * order, e.g. codes [7, 3] give "7,3"; when the all entry is first, or mResult is empty, sorts
     * is the empty string.
     */
    private HashMap<String, Object> getRequestParams() {
        HashMap<String, Object> params = new HashMap<>(16);
        params.put("page", pageNum);
        params.put("size", 10);
        StringBuilder sorts = new StringBuilder();
        for (int i = 0; i < mResult.size(); i++) {
            // 选中了全部就直接传空字符串
            if (mResult.get(0).code == -1) {
                params.put("sorts", "");
                break;
            }
            if (i != mResult.size() - 1) {
                sorts.append(mResult.get(i).code).append(",");
            } else {
                sorts.append(mResult.get(i).code);
            }
        }
        params.put("sorts", sorts.toString());
        return params;
    }

    /**
     * 显示弹框列表
     */
    private void showBottomSheetDialogFragment() {
        //更新数据
        for(int i = 0 ; i < copyTagList.size() ; i ++){
            // Copies each top label's choose flag onto the serverTagList entry with the same code,
            // so the dialog opens with the same selection.
            for(int j = 0 ;j < serverTagList.size() ; j ++){
                if(copyTagList.get(i).code == serverTagList.get(j).code){
                    serverTagList.get(j).isChoose = copyTagList.get(i).isChoose;
                }
            }
        }

        // On confirm, the dialog's result becomes mResult, the labels are reordered and the books
        // reload from page 1; the two-argument show here is DialogFragment's own, not
        // BaseDialogFragment's.
        new BookCategoryDialog(serverTagList, new INetCallBack<List<CategoryBean>>() {
            @Override
            public void onSuccess(List<CategoryBean> bean) {
                mResult.clear();
                mResult.addAll(bean);
                onSelCallBack();

                list.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getBookList(true);
            }

            @Override
            public void onFail(String errorMsg) {

            }
        }).show(getSupportFragmentManager(), "bottomSheetDialogFragment");


    }

    /**
     * 选择完成后，更新本地顶部标签
     */
    private void onSelCallBack(){
        //重新更新labelview顺序--顶部标签
        for (int i = 0 ; i < copyTagList.size() ; i ++){
            // Clears every flag, removes the tags whose code is in mResult, then puts mResult's
            // objects back at the front in mResult order with their flag set, e.g. mResult [B, A]
            // on labels [all, A, B, C] gives [B, A, all, C].
            copyTagList.get(i).isChoose = false;
        }
        //copyTagList先移除
        for(int i = 0 ; i < mResult.size() ; i ++){
            for(int j = 0 ; j < copyTagList.size() ; j ++){
                if(mResult.get(i).code == copyTagList.get(j).code){
                    copyTagList.remove(j);
                }
            }
        }
        for(int i = mResult.size()-1 ; i >= 0 ; i --){
            mResult.get(i).isChoose = true;
            copyTagList.add(0,mResult.get(i));
        }
        // The labels are reset in the new order, the selected positions are taken from the flags,
        // and the row scrolls back to its start so the chosen tags are in view.
        viewBinding.labelTop.setLabels(copyTagList, (label, position, data) -> data.desc);

        //设置选中位置
        List<Integer> selectList = new ArrayList<>();
        for (int i = 0; i <copyTagList.size() ; i ++) {
            if(copyTagList.get(i).isChoose){
                selectList.add(i);
            }
        }
        if(!selectList.isEmpty()){
            viewBinding.labelTop.setSelects(selectList);
        }

        viewBinding.horizontal.smoothScrollTo(0, 0);


    }

    @Override
    protected boolean setToolBarVisible() {
        return false;
    }

    /**
     * One category: desc is the label text, code is the value sent in sorts, with -1 meaning all,
     * and isChoose marks the selection; Gson fills the fields by name from the category data
     * array.
     */
    public static class CategoryBean {
        public boolean isChoose;
        public String desc;
        public int code;
        public CategoryBean(String desc, int code) {
            this.desc = desc;
            this.code = code;
        }
    }

}
