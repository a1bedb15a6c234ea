/*
 * Wraps the list footer layout, which exposes no child views, only its RelativeLayout root. The
 * inflate overloads build it and bind wraps it, with no id lookups and hence no missing-view error
 * path.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

public final class ListFootViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ListFootViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the footer root because attach is false; addView attaches it when
    // requested and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.list_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFootViewBinding bind(@NonNull View rootView) {
    // A null root is rejected with a plain NullPointerException naming the parameter, since there
    // is no child id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the footer's top view to be a RelativeLayout; getRoot returns this same
    // object.
    return new ListFootViewBinding((RelativeLayout) rootView);
  }
}
