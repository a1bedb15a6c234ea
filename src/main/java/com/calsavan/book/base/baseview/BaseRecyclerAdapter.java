/*
 * Generic adapter that turns a list of data items into rows built by subclass item views, with an
 * optional header at position 0 and an optional footer at the last position. Subclasses turn those
 * slots on by overriding addHeaderView and addFooterView, and supply their views through
 * getHeaderView and getFooterView. getItemCount and getItemViewType count the extra slots, while
 * getItemData removes the header offset to reach the data. For header and footer rows,
 * onBindViewHolder only sets visibility from the show flags; for normal rows it calls bindView and
 * installs click handlers that forward to the registered listeners.
 */
package com.calsavan.book.base.baseview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.base.baseview.recyclerinterface.RecyclerViewOnItemClickListener;
import com.calsavan.book.base.baseview.recyclerinterface.RecyclerViewOnItemLongClickListener;
import com.calsavan.book.util.ViewExtensionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<DataType, ItemView extends BaseItemView<DataType, V>, V extends ViewBinding>
        extends RecyclerView.Adapter<BaseRecyclerAdapter<DataType, ItemView, V>.ViewHolder> {

    /**
     * Optional; while it is null, onCreateViewHolder builds views with the parent's context.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    //用于存放数据列表
    public List<DataType> dataSet = new ArrayList<>();

    //RecyclerView中Item视图布局类型，分为头尾
    public static final int HEADER_VIEW_TYPE = 1;
    public static final int NORMAL_VIEW_TYPE = 2;
    public static final int FOOTER_VIEW_TYPE = 3;

    //    是否需要设置ItemView上的点击事件
    protected RecyclerViewOnItemClickListener<DataType> clickListener;
    protected RecyclerViewOnItemLongClickListener<DataType> longClickListener;

    //是否显示头尾
    protected boolean showHeaderView = false;
    /**
     * Both show flags default to false, so an enabled header or footer slot is bound as GONE until
     * its setter turns it on.
     */
    protected boolean showFooterView = false;

    //需要开发者自定义ItemView
    public abstract ItemView getItemView(Context context);

    /**
     * Nothing in this class calls it; subclasses decide how dataSetArray reaches dataSet.
     */
    public abstract void setDataSet(List<DataType> dataSetArray);

    //获取去头尾后的数据(根据position)
    public DataType getItemData(int position) {
        // Only valid for normal rows: with a header, position 3 reads dataSet.get(2), while
        // position 0 would ask for index -1. The footer needs no offset because it sits after
        // every data item.
        if (addHeaderView()) {
            return dataSet.get(position - 1);
        } else {
            return dataSet.get(position);
        }
    }

    @Override
    public BaseRecyclerAdapter<DataType, ItemView, V>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            View headerView = this.getHeaderView((this.context == null) ? parent.getContext() : context);
            // A subclass may return null, in which case an empty plain View fills the slot so the
            // holder still has a view.
            if (headerView == null) {
                headerView = new View((this.context == null) ? parent.getContext() : context);
            }
            return new ViewHolder(headerView);
        }

        if (viewType == FOOTER_VIEW_TYPE) {
            View footerView = this.getFooterView((this.context == null) ? parent.getContext() : context);
            if (footerView == null) {
                footerView = new View((this.context == null) ? parent.getContext() : context);
            }
            return new ViewHolder(footerView);
        }

        //其他元素按正常元素处理
        return new ViewHolder(this.getItemView((this.context == null) ? parent.getContext() : context));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter<DataType, ItemView, V>.ViewHolder holder, int position) {
        if (holder.itemView == null) {
            return;
        }

        //把不同类型的ItemView交给不同的类进行处理
        if (this.getItemViewType(position) == HEADER_VIEW_TYPE) {
            // Header and footer rows only toggle visibility here, and their content is never
            // rebound.
            if (showHeaderView) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
            return;
        }

        if (this.getItemViewType(position) == FOOTER_VIEW_TYPE) {
            if (showFooterView) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
            return;
        }

        //以下全部为普通元素绑定
        BaseItemView itemView = (BaseItemView) holder.itemView;

        // Data is looked up by the position being bound, while the click callback below reports
        // the row's adapter position at the time of the click.
        DataType data = this.getItemData(position);
        // bindView gets the adapter position with the header counted, not the dataSet index; the
        // handlers below replace earlier ones on every bind and capture the data from this bind.
        itemView.bindView(data, position);

        //设置ItemView被点击的回调方法
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An item view that sets its intercept flag suppresses only this callback, and the
                // duplicate-click call below still runs.
                if (clickListener != null && !itemView.isInterceptOnItemClickListener()) {
                    // getAdapterPosition can differ from the bound position after inserts or
                    // removals, and it is NO_POSITION (-1) while the row is being removed.
                    clickListener.onClick(holder.getAdapterPosition(), data);
                }
                ViewExtensionUtils.preventDuplicateClicks(view);
            }
        });

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press so no ordinary click follows; without a
                // listener it returns false, and the click can still fire on release.
                if (longClickListener != null) {
                    longClickListener.onLongClick(data);
                    ViewExtensionUtils.preventDuplicateClicks(view);
                    return true;
                } else {
                    ViewExtensionUtils.preventDuplicateClicks(view);
                    return false;
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // 头部的范围之内
        if (this.addHeaderView() && position == 0) {
            return HEADER_VIEW_TYPE;
        }

        // 尾部的范围之内
        if (this.addFooterView() && position == getItemCount() - 1) {
            // Example: with a header, a footer and 3 items, the count is 5, so position 0 is the
            // header, 4 is the footer and 1 to 3 are normal rows. With both slots on and no items,
            // the count is 2 and position 1 is the footer.
            return FOOTER_VIEW_TYPE;
        }

        // 正常元素
        return NORMAL_VIEW_TYPE;
    }

    //实际意义是：是否主动来控制头尾的展示、隐藏
    public void setShowHeaderView(boolean showHeaderView) {
        // The flag is read only in onBindViewHolder, so a change shows once the header row is
        // bound again.
        this.showHeaderView = showHeaderView;
    }

    public boolean isShowHeaderView() {
        return showHeaderView;
    }

    public void setShowFooterView(boolean showFooterView) {
        this.showFooterView = showFooterView;
    }

    public boolean isShowFooterView() {
        return showFooterView;
    }

    @Override
    public int getItemCount() {
        //dataSet始终为真正的元素
        int itemCount = dataSet.size();

        // 增加头部布局个数
        if (this.addHeaderView()) {
            itemCount++;
        }

        // 增加尾部局部个数
        if (this.addFooterView()) {
            itemCount++;
        }

        return itemCount;
    }

    //子类我们这里是否根据需要设置子ItemView的点击事件
    public void setOnItemClickListener(RecyclerViewOnItemClickListener<DataType> onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(RecyclerViewOnItemLongClickListener<DataType> onItemLongClickListener) {
        this.longClickListener = onItemLongClickListener;
    }

    /**
     * 头尾相关
     */
    public View getHeaderView(Context context) {
        // Defaults to null, which onCreateViewHolder replaces with an empty View, so a subclass
        // overrides this along with addHeaderView to show content.
        return null;
    }

    public View getFooterView(Context context) {
        return null;
    }

    public boolean addHeaderView() {
        // Defaults to false, in which case no header slot is counted or typed, whatever
        // showHeaderView says.
        return false;
    }

    public boolean addFooterView() {
        return false;
    }

    /**
     * A non-static inner class, so each holder belongs to one adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shadows RecyclerView.ViewHolder.itemView and holds the same reference passed to super.
         */
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }
    }
}
