/*
 * Binds the fragment_discover layout, whose RelativeLayout root holds a RecyclerView, a LoadView,
 * a SmartRefreshLayout and an included empty-state view. bind looks the views up in order. The
 * included view is wrapped with LayoutEmptyLibraryBinding.bind, so the field exposes a nested
 * binding rather than a bare View. Any absent view stops the lookup and is reported by resource
 * name; otherwise all four objects are stored in final fields.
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

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView discoverList;

  /**
   * A nested binding built from the view found under empty_view, not the view itself.
   */
  @NonNull
  public final LayoutEmptyLibraryBinding emptyView;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final SmartRefreshLayout refreshableView;

  private FragmentDiscoverBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView discoverList, @NonNull LayoutEmptyLibraryBinding emptyView,
      @NonNull LoadView loadView, @NonNull SmartRefreshLayout refreshableView) {
    this.rootView = rootView;
    this.discoverList = discoverList;
    this.emptyView = emptyView;
    this.loadView = loadView;
    this.refreshableView = refreshableView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a given parent only shapes layout parameters, and the view is
    // added to it by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.discoverList;
      RecyclerView discoverList = rootView.findViewById(id);
      if (discoverList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Typed as plain View, so no cast happens here; the nested bind call below receives it.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before load_view and refreshable_view are looked up, so an exception from the nested
      // bind leaves this method before those checks, bypassing the missing-id path here.
      LayoutEmptyLibraryBinding binding_emptyView = LayoutEmptyLibraryBinding.bind(emptyView);

      id = R.id.load_view;
      LoadView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.refreshable_view;
      SmartRefreshLayout refreshableView = rootView.findViewById(id);
      if (refreshableView == null) {
        break missingId;
      }

      return new FragmentDiscoverBinding((RelativeLayout) rootView, discoverList,
          binding_emptyView, loadView, refreshableView);
    }
    // If discoverList and empty_view exist but load_view does not, id holds R.id.load_view here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
