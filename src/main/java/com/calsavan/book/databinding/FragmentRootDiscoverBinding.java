/*
 * Gives typed access to the fragment_root_discover layout: a FrameLayout root plus ten child
 * views, among them an app bar, a collapsing toolbar, a tab indicator, a search button and a
 * ViewPager. Both inflate methods inflate the layout and hand the root to bind, which can also be
 * called directly on an existing view. bind resolves the ids one by one in a fixed order and
 * returns a holder only when every view is found, so a holder never carries a null field.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calsavan.book.R;
import com.calsavan.book.view.LoadView;
import com.calsavan.book.view.SuperButton;
import com.calsavan.book.view.shelf.SearchTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentRootDiscoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final SuperButton bookLIb;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayoutEmptyLibraryBinding emptyView;

  @NonNull
  public final CollapsingToolbarLayout indecatorLayout;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final MagicIndicator tabMagicIndicator;

  @NonNull
  public final ImageView tabSearchButton;

  @NonNull
  public final SearchTitleView titleView;

  @NonNull
  public final ViewPager viewPageShelf;

  private FragmentRootDiscoverBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull SuperButton bookLIb,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutEmptyLibraryBinding emptyView,
      @NonNull CollapsingToolbarLayout indecatorLayout, @NonNull LoadView loadView,
      @NonNull MagicIndicator tabMagicIndicator, @NonNull ImageView tabSearchButton,
      @NonNull SearchTitleView titleView, @NonNull ViewPager viewPageShelf) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.bookLIb = bookLIb;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.indecatorLayout = indecatorLayout;
    this.loadView = loadView;
    this.tabMagicIndicator = tabMagicIndicator;
    this.tabSearchButton = tabSearchButton;
    this.titleView = titleView;
    this.viewPageShelf = viewPageShelf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRootDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRootDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false gives the root layout params that suit that
    // container without adding it. The addView below attaches it only on request, so a null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_root_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRootDiscoverBinding bind(@NonNull View rootView) {
    // Always set just before each lookup, so the throw after the block reports the id that failed
    // rather than the last one in the list.
    int id;
    missingId: {
      // The checks run in this order, so when several views are absent only the first in the
      // sequence is reported. For example, if appbarlayout and viewPageShelf are both missing,
      // appbarlayout is the one named.
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = rootView.findViewById(id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.bookLIb;
      SuperButton bookLIb = rootView.findViewById(id);
      if (bookLIb == null) {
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
      // The empty-state include gets its own binding, and its inner views are found by
      // LayoutEmptyLibraryBinding.bind rather than here.
      LayoutEmptyLibraryBinding binding_emptyView = LayoutEmptyLibraryBinding.bind(emptyView);

      id = R.id.indecatorLayout;
      CollapsingToolbarLayout indecatorLayout = rootView.findViewById(id);
      if (indecatorLayout == null) {
        break missingId;
      }

      id = R.id.load_view;
      LoadView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.tab_magic_indicator;
      MagicIndicator tabMagicIndicator = rootView.findViewById(id);
      if (tabMagicIndicator == null) {
        break missingId;
      }

      id = R.id.tabSearchButton;
      ImageView tabSearchButton = rootView.findViewById(id);
      if (tabSearchButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      SearchTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewPageShelf;
      ViewPager viewPageShelf = rootView.findViewById(id);
      if (viewPageShelf == null) {
        break missingId;
      }

      // Arguments are matched to constructor parameters by position only. Reordering them compiles
      // as long as the types line up but wires the wrong views into the fields, and the cast needs
      // the root to be a FrameLayout.
      return new FragmentRootDiscoverBinding((FrameLayout) rootView, appbarlayout, bookLIb,
          coordinatorLayout, binding_emptyView, indecatorLayout, loadView, tabMagicIndicator,
          tabSearchButton, titleView, viewPageShelf);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example,
    // if only tabSearchButton is absent, id still holds R.id.tabSearchButton and the message ends
    // with com.calsavan.book:id/tabSearchButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
