package com.calsavan.book.base.baseview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View built from a binding: every constructor inflates getViewBinding(), adds its root as the
 * only child and then calls initView().
 */
public abstract class BaseView<V extends ViewBinding> extends FrameLayout {

    protected V viewBinding;
    protected LayoutInflater layoutInflater;
    /**
     * The Activity this view lives in (null when it is not hosted in one).
     */
    protected Activity context;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Walks the ContextWrapper chain because a themed or wrapped context is not itself the
        // Activity.
        this.context = findActivity(context);
        layoutInflater = LayoutInflater.from(context);
        // Runs inside the BaseView constructor, before the subclass's field initialisers.
        // getViewBinding() and initView() must not rely on those fields.
        viewBinding = getViewBinding();
        addView(viewBinding.getRoot());
        initView();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected abstract V getViewBinding();

    protected abstract void initView();
}
