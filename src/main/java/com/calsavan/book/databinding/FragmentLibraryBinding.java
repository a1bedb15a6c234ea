/*
 * Binds the fragment_library layout to a binding holding its RelativeLayout root, a
 * MagicIndicator, a FrameLayout, a CustomViewPager and a SearchTitleView. inflate creates the tree
 * and passes its root to bind. bind searches the tree for each id in the order the fields are
 * declared, and builds the binding only when all four are found. The first absent id stops the
 * search and is reported as a NullPointerException carrying its resource name, so the later ids
 * are never checked.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.view.CustomViewPager;
import com.calsavan.book.view.shelf.SearchTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator tabMagicIndicator;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final CustomViewPager viewPageShelf;

  @NonNull
  public final SearchTitleView viewShelfRecommend;

  private FragmentLibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator tabMagicIndicator, @NonNull FrameLayout titleLayout,
      @NonNull CustomViewPager viewPageShelf, @NonNull SearchTitleView viewShelfRecommend) {
    this.rootView = rootView;
    this.tabMagicIndicator = tabMagicIndicator;
    this.titleLayout = titleLayout;
    this.viewPageShelf = viewPageShelf;
    this.viewShelfRecommend = viewShelfRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never attaches the view; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the one-argument overload avoids this
      // by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_magic_indicator;
      // MagicIndicator comes from an outside library. The found view is cast to it at this
      // assignment, so a different view class under this id throws ClassCastException rather than
      // the missing-id error.
      MagicIndicator tabMagicIndicator = rootView.findViewById(id);
      if (tabMagicIndicator == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_page_shelf;
      // The same cast rule applies to CustomViewPager here and to SearchTitleView below.
      CustomViewPager viewPageShelf = rootView.findViewById(id);
      if (viewPageShelf == null) {
        break missingId;
      }

      id = R.id.viewShelfRecommend;
      SearchTitleView viewShelfRecommend = rootView.findViewById(id);
      if (viewShelfRecommend == null) {
        break missingId;
      }

      return new FragmentLibraryBinding((RelativeLayout) rootView, tabMagicIndicator, titleLayout,
          viewPageShelf, viewShelfRecommend);
    }
    // With tab_magic_indicator and titleLayout found but view_page_shelf absent, id equals
    // R.id.view_page_shelf here, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
