/*
 * Binds the fragment_viewed layout, which has the same four child views under a RelativeLayout
 * root as FragmentRecommendBinding but comes from a different layout resource. Both inflate paths
 * end in bind, which looks up each view in a fixed order. bind returns a holder only when every
 * view is present, and otherwise throws with the missing id's name.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.view.LoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentViewedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutEmptyLibraryBinding emptyView;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final RecyclerView recycleShelf;

  @NonNull
  public final SmartRefreshLayout refreshableView;

  private FragmentViewedBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyLibraryBinding emptyView, @NonNull LoadView loadView,
      @NonNull RecyclerView recycleShelf, @NonNull SmartRefreshLayout refreshableView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadView = loadView;
    this.recycleShelf = recycleShelf;
    this.refreshableView = refreshableView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand instead, which
    // requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_viewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewedBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one that is reported, because the assignment
    // always comes before its lookup.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The included empty layout is bound through its own binding type, so its inner views are
      // reached through emptyView rather than through fields here.
      LayoutEmptyLibraryBinding binding_emptyView = LayoutEmptyLibraryBinding.bind(emptyView);

      id = R.id.load_view;
      LoadView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.recycle_shelf;
      RecyclerView recycleShelf = rootView.findViewById(id);
      if (recycleShelf == null) {
        break missingId;
      }

      id = R.id.refreshable_view;
      SmartRefreshLayout refreshableView = rootView.findViewById(id);
      if (refreshableView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is some other
      // type.
      return new FragmentViewedBinding((RelativeLayout) rootView, binding_emptyView, loadView,
          recycleShelf, refreshableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the refresh layout is missing, id holds R.id.refreshable_view and the
    // message ends with com.calsavan.book:id/refreshable_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
