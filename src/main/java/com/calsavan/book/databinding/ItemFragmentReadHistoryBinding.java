/*
 * Binds item_fragment_read_history, whose RelativeLayout root is exposed twice, through getRoot
 * and as the public layout field, next to one required OneBookLeftView child. bind is where both
 * inflate overloads end, and it is the only place that checks the child.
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
import com.calsavan.book.view.discover.OneBookLeftView;

public final class ItemFragmentReadHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final OneBookLeftView oneBookLeft;

  private ItemFragmentReadHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull OneBookLeftView oneBookLeft) {
    this.rootView = rootView;
    this.layout = layout;
    this.oneBookLeft = oneBookLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only; attaching happens afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentReadHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root before any lookup, so it can never take the missing-view path. A root
      // that is not a RelativeLayout throws ClassCastException here, before id is ever set.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.oneBookLeft;
      OneBookLeftView oneBookLeft = rootView.findViewById(id);
      if (oneBookLeft == null) {
        break missingId;
      }

      return new ItemFragmentReadHistoryBinding((RelativeLayout) rootView, layout, oneBookLeft);
    }
    // Only an absent oneBookLeft reaches this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
