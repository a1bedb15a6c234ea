/*
 * Binds the activity_my_collection layout: a list, a pull-to-refresh container and an included
 * empty-state layout, which gets its own nested binding. inflate creates the tree and calls bind.
 * bind checks three ids in order, wraps the empty view with LayoutEmptyLibraryBinding.bind, and
 * throws for the first missing id. The private rootLayout and the public rootView field both hold
 * the same root LinearLayout.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyCollectionBinding implements ViewBinding {
  /**
   * getRoot returns this value. The public rootView field is the same object, so the two fields
   * are interchangeable.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LayoutEmptyLibraryBinding emptyView;

  @NonNull
  public final RecyclerView recycleShelf;

  @NonNull
  public final SmartRefreshLayout refreshableView;

  @NonNull
  public final LinearLayout rootView;

  private ActivityMyCollectionBinding(@NonNull LinearLayout rootLayout,
      @NonNull LayoutEmptyLibraryBinding emptyView, @NonNull RecyclerView recycleShelf,
      @NonNull SmartRefreshLayout refreshableView, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.recycleShelf = recycleShelf;
    this.refreshableView = refreshableView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without container layout params, because no parent is
    // supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The root is attached by addView when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      // The included layout is first fetched as a plain View, so a missing empty_view is reported
      // by this method before any nested binding is attempted.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Any exception raised inside this nested bind comes from LayoutEmptyLibraryBinding and
      // propagates unchanged, without going through this method's missing-id path.
      LayoutEmptyLibraryBinding binding_emptyView = LayoutEmptyLibraryBinding.bind(emptyView);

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

      // The trailing underscore keeps this local from clashing with the rootView parameter. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ActivityMyCollectionBinding((LinearLayout) rootView, binding_emptyView,
          recycleShelf, refreshableView, rootView_);
    }
    // Only the outer ids reach this point. The id is turned into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
