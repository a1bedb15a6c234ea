/*
 * Wraps the fragment_recommend layout so its views can be reached through typed fields instead of
 * repeated lookups. Either inflate method inflates the layout and passes the root to bind, and
 * bind can also be called directly on a view that is already inflated. bind finds each required
 * view by id under the root. It builds the holder only when all four views are found, and
 * otherwise throws an error that names the first missing id.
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

public final class FragmentRecommendBinding implements ViewBinding {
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

  private FragmentRecommendBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so the parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty view is an included layout, so it is wrapped in its own binding instead of being
      // kept as a plain View.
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

      // The cast requires the layout's top view to be a RelativeLayout, and any other root type
      // fails here with ClassCastException.
      return new FragmentRecommendBinding((RelativeLayout) rootView, binding_emptyView, loadView,
          recycleShelf, refreshableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning a holder with a null field, keeps every public field
    // non-null as its annotation promises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
