/*
 * Binds the book library screen under a FrameLayout root through eleven child lookups. One of
 * them, footer, is wrapped in a nested ViewFooterBinding, so its children are reached through that
 * object instead of directly. inflate creates the view tree and delegates to bind. bind fills
 * every field or throws a NullPointerException naming the first id it could not resolve.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.labels.LabelsView;
import com.calsavan.book.R;
import com.calsavan.book.view.shelf.SearchTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBookLibBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLin;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Holds the nested binding built from the view found under the footer id, not that view itself.
   */
  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final HorizontalScrollView horizontal;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LabelsView labelTop;

  @NonNull
  public final SmartRefreshLayout refreshableView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SearchTitleView titleView;

  @NonNull
  public final TextView tv;

  private ActivityBookLibBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLin,
      @NonNull LinearLayout emptyView, @NonNull ViewFooterBinding footer,
      @NonNull HorizontalScrollView horizontal, @NonNull ImageView iv, @NonNull ImageView ivEmpty,
      @NonNull LabelsView labelTop, @NonNull SmartRefreshLayout refreshableView,
      @NonNull RecyclerView rvContent, @NonNull SearchTitleView titleView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.contentLin = contentLin;
    this.emptyView = emptyView;
    this.footer = footer;
    this.horizontal = horizontal;
    this.iv = iv;
    this.ivEmpty = ivEmpty;
    this.labelTop = labelTop;
    this.refreshableView = refreshableView;
    this.rvContent = rvContent;
    this.titleView = titleView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookLibBinding bind(@NonNull View rootView) {
    int id;
    // Each id is tried in the order written, and the first null jumps to the throw. For example,
    // if label_top is missing, the six lookups before it succeeded and the footer binding was
    // already built. The message then names label_top, and refreshable_view, rv_content, titleView
    // and tv are never looked up.
    missingId: {
      id = R.id.content_lin;
      LinearLayout contentLin = rootView.findViewById(id);
      if (contentLin == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.footer;
      // Fetched as a plain View because only its presence matters here. Its typed contents are
      // resolved by ViewFooterBinding.bind.
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, after content_lin, empty_view and footer are found but
      // before horizontal is checked. Work done by the nested bind happens before the later ids
      // here.
      ViewFooterBinding binding_footer = ViewFooterBinding.bind(footer);

      id = R.id.horizontal;
      HorizontalScrollView horizontal = rootView.findViewById(id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.label_top;
      // The assignment casts the found view to LabelsView, so the view under label_top must be of
      // that type.
      LabelsView labelTop = rootView.findViewById(id);
      if (labelTop == null) {
        break missingId;
      }

      id = R.id.refreshable_view;
      SmartRefreshLayout refreshableView = rootView.findViewById(id);
      if (refreshableView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Likewise, the view under titleView must be a SearchTitleView.
      SearchTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. The holder stores the nested footer
      // binding, not the raw footer view.
      return new ActivityBookLibBinding((FrameLayout) rootView, contentLin, emptyView,
          binding_footer, horizontal, iv, ivEmpty, labelTop, refreshableView, rvContent, titleView,
          tv);
    }
    // Reached only via a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
