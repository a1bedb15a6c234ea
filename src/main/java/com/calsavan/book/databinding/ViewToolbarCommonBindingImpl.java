/*
 * Concrete binding for view_toolbar_common that fills the parent's view fields from an array built
 * by mapBindings. A static table assigns each of 18 view ids a slot from 1 to 18, and slot 0 holds
 * the root FrameLayout. The instance has no variables or observed fields, so setVariable stores
 * nothing, onFieldChange never reports a change and executeBindings only clears the dirty flags.
 * The dirty flags start as all ones, invalidateAll sets them to 1, executeBindings resets them to
 * 0, and hasPendingBindings reports whether they are nonzero.
 */
package com.calsavan.book.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsavan.book.R;

public class ViewToolbarCommonBindingImpl extends ViewToolbarCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only the ids in the table below.
        sIncludes = null;
        // The numbers are array indices, not view ids. For example, R.id.tvLeft maps to 4, so
        // bindings[4] becomes the tvLeft field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.reLeft, 2);
        sViewsWithIds.put(R.id.ivLeft, 3);
        sViewsWithIds.put(R.id.tvLeft, 4);
        sViewsWithIds.put(R.id.tvCenter, 5);
        sViewsWithIds.put(R.id.reRight, 6);
        sViewsWithIds.put(R.id.ivRight, 7);
        sViewsWithIds.put(R.id.tvRight, 8);
        sViewsWithIds.put(R.id.reRight2, 9);
        sViewsWithIds.put(R.id.ivRight2, 10);
        sViewsWithIds.put(R.id.tvRight2, 11);
        sViewsWithIds.put(R.id.reRight3, 12);
        sViewsWithIds.put(R.id.ivRight3, 13);
        sViewsWithIds.put(R.id.tvRight3, 14);
        sViewsWithIds.put(R.id.llRightLayout, 15);
        sViewsWithIds.put(R.id.tvright, 16);
        sViewsWithIds.put(R.id.imgRight, 17);
        sViewsWithIds.put(R.id.line, 18);
    }
    @NonNull
    private final FrameLayout rootFrame;

    public ViewToolbarCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover the root at index 0 plus the 18 table entries at 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewToolbarCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, and each cast slot must line up with the parent's parameter
        // order; for example, bindings[17] comes first because imgRight is the first view
        // parameter.
        super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (View) bindings[18]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            );
        // Slot 0 is reserved for the root, so the layout's outermost view must be a FrameLayout or
        // this cast fails.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // setRootTag records this binding on the root view, so the library can find this binding
        // from that view later.
        setRootTag(root);
        // Marks the bindings dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this lock by several methods, while requestRebind
        // is called outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variableId, known or not, yields true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work done, after which hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
