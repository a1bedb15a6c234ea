/*
 * Declares the typed view fields of the view_toolbar_common layout for the data binding library
 * and provides its static entry points. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. Those
 * overloads hand the layout id to ViewDataBinding.inflateInternal, which inflates the layout and
 * returns the binding object for it. bind works the same way through ViewDataBinding's own bind,
 * and its result is cast to this type. Subclasses fill every field through the protected
 * constructor, which also passes the component, the root and a count of observed fields to
 * ViewDataBinding.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsavan.book.R;

public abstract class ViewToolbarCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llRightLayout;

  @NonNull
  public final RelativeLayout reLeft;

  @NonNull
  public final RelativeLayout reRight;

  @NonNull
  public final RelativeLayout reRight2;

  @NonNull
  public final RelativeLayout reRight3;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvRight3;

  /**
   * Separate from tvRight: Java names are case-sensitive, so the two fields hold different views
   * bound to different ids.
   */
  @NonNull
  public final TextView tvright;

  /**
   * _localFieldCount sets how many observable fields the base class tracks, and the arguments
   * after it must follow this parameter order exactly, because subclasses pass views by position.
   */
  protected ViewToolbarCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRight, ImageView ivLeft, ImageView ivRight, ImageView ivRight2,
      ImageView ivRight3, View line, LinearLayout llRightLayout, RelativeLayout reLeft,
      RelativeLayout reRight, RelativeLayout reRight2, RelativeLayout reRight3,
      RelativeLayout toolbarLayout, TextView tvCenter, TextView tvLeft, TextView tvRight,
      TextView tvRight2, TextView tvRight3, TextView tvright) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRight = imgRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.line = line;
    this.llRightLayout = llRightLayout;
    this.reLeft = reLeft;
    this.reRight = reRight;
    this.reRight2 = reRight2;
    this.reRight3 = reRight3;
    this.toolbarLayout = toolbarLayout;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.tvright = tvright;
  }

  @NonNull
  public static ViewToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so behaviour matches the component-taking overload with that
    // value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return type is inferred from the assignment target, so no cast appears here; root and
    // attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_common, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached until the caller adds its root somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false keep the view unattached and without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_common, null, false, component);
  }

  public static ViewToolbarCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the general binding type for the layout id, so the cast
    // narrows it to this class.
    return (ViewToolbarCommonBinding)bind(component, view, R.layout.view_toolbar_common);
  }
}
