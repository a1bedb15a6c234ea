/*
 * Binds R.layout.activity_reading_history, a LinearLayout root holding a LoadView, a RecyclerView
 * and a SmartRefreshLayout. bind searches for three children and reuses the root for a fourth
 * field. As a result, the binding exposes the root twice: privately through getRoot and publicly
 * as the rootView field.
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
import com.calsavan.book.view.LoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityReadingHistoryBinding implements ViewBinding {
  /**
   * Called rootLayout because the public field rootView, which holds the same object, already
   * takes that name.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final RecyclerView recycleShelf;

  @NonNull
  public final SmartRefreshLayout refreshableView;

  /**
   * The same instance that getRoot returns, so a caller may use either one.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityReadingHistoryBinding(@NonNull LinearLayout rootLayout,
      @NonNull LoadView loadView, @NonNull RecyclerView recycleShelf,
      @NonNull SmartRefreshLayout refreshableView, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.loadView = loadView;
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
  public static ActivityReadingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives the layout root even when
    // a parent is given.
    View root = inflater.inflate(R.layout.activity_reading_history, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // Only three ids are searched. Once all three are found, bind can no longer fail on a
      // missing view, only on the LinearLayout cast.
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

      // The layout root carries the rootView id, so the root itself is reused for that field
      // instead of being searched for; both constructor arguments are the same object.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ActivityReadingHistoryBinding((LinearLayout) rootView, loadView, recycleShelf,
          refreshableView, rootView_);
    }
    // Reached only when one of the three lookups returned null, so id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
