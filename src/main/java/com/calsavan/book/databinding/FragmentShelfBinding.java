/*
 * Holds typed references to the fragment_shelf layout: a RelativeLayout root with ten child views,
 * including an app bar, two RecyclerViews, a refresh layout and a title area. Inflation goes
 * through either inflate method into bind, or bind is used directly on a root that is already
 * inflated. bind checks the ids one at a time in a fixed order and fails on the first view it
 * cannot find, so a returned holder has every field set.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.calsavan.book.R;
import com.calsavan.book.view.LoadView;
import com.calsavan.book.view.shelf.SelectorTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentShelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayoutEmptyLibraryBinding emptyView;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final RecyclerView recycleShelf;

  /**
   * A second RecyclerView found by its own id, recycle_shelf1; it is a separate view from
   * recycleShelf, not an alias for it.
   */
  @NonNull
  public final RecyclerView recycleShelf1;

  @NonNull
  public final SmartRefreshLayout refreshableView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Looked up by R.id.title_view, which is a different id from the titleView id used in the
   * discover layout, even though both fields share a name.
   */
  @NonNull
  public final SelectorTitleView titleView;

  private FragmentShelfBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutEmptyLibraryBinding emptyView, @NonNull LoadView loadView,
      @NonNull RecyclerView recycleShelf, @NonNull RecyclerView recycleShelf1,
      @NonNull SmartRefreshLayout refreshableView, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout, @NonNull SelectorTitleView titleView) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.loadView = loadView;
    this.recycleShelf = recycleShelf;
    this.recycleShelf1 = recycleShelf1;
    this.refreshableView = refreshableView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but never attached by the
    // inflater itself. With attachToParent true, the parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShelfBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the labeled block is left early it identifies exactly
    // which view was not found.
    int id;
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = rootView.findViewById(id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The included empty view is turned into a LayoutEmptyLibraryBinding right after its null
      // check, before the next id is tried.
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

      // recycleShelf and recycleShelf1 are both RecyclerViews, so swapping these ids would compile
      // and simply bind each field to the other list.
      id = R.id.recycle_shelf1;
      RecyclerView recycleShelf1 = rootView.findViewById(id);
      if (recycleShelf1 == null) {
        break missingId;
      }

      id = R.id.refreshable_view;
      SmartRefreshLayout refreshableView = rootView.findViewById(id);
      if (refreshableView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      SelectorTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Parameters are positional and several share a type, namely two RecyclerViews and two
      // RelativeLayouts counting the root. Arguments must stay in the constructor's order or views
      // land in the wrong fields, and the root must really be a RelativeLayout for the cast to
      // pass.
      return new FragmentShelfBinding((RelativeLayout) rootView, appbarlayout, coordinatorLayout,
          binding_emptyView, loadView, recycleShelf, recycleShelf1, refreshableView, title,
          titleLayout, titleView);
    }
    // For example, if only the title view is absent, id still holds R.id.title and the message
    // ends with com.calsavan.book:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
