/*
 * Gives typed access to the views of the search screen layout, so callers need not look each one
 * up by ID. Either inflate method builds the view tree from R.layout.activity_search and hands its
 * root to bind. bind finds every required child by ID, wraps the emptyView subtree in its own
 * LayoutEmptySearchBinding, and passes them all to the private constructor. That constructor is
 * reached only after every lookup has succeeded, so each public field of a returned instance
 * refers to a real view, and getRoot returns the same root that bind received.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * This is the root handed to bind, kept private and exposed only through getRoot; bind casts it
   * to LinearLayout, so a layout whose top view is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final NestedScrollView emptyLayout;

  /**
   * This is a child binding rather than a plain view: bind passes the emptyView subtree to
   * LayoutEmptySearchBinding.bind, so the views inside it are resolved as well.
   */
  @NonNull
  public final LayoutEmptySearchBinding emptyView;

  @NonNull
  public final FlowLayout flowLayoutSearchHistory;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final RecyclerView recycleShelf;

  @NonNull
  public final RecyclerView recycleShelf1;

  @NonNull
  public final SmartRefreshLayout refreshableView;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final RelativeLayout rlSearchHistory;

  @NonNull
  public final RecyclerView searchResultView;

  @NonNull
  public final TextView tagTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView tvHistoryClear;

  /**
   * Private, so bind is the only way to build one; it stores its arguments unchanged and does no
   * checks of its own.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull EditText editText, @NonNull NestedScrollView emptyLayout,
      @NonNull LayoutEmptySearchBinding emptyView, @NonNull FlowLayout flowLayoutSearchHistory,
      @NonNull ImageView ivDelete, @NonNull TextView ivSearch, @NonNull RecyclerView recycleShelf,
      @NonNull RecyclerView recycleShelf1, @NonNull SmartRefreshLayout refreshableView,
      @NonNull RelativeLayout rlResult, @NonNull RelativeLayout rlSearchHistory,
      @NonNull RecyclerView searchResultView, @NonNull TextView tagTitle, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull LinearLayout toolbar,
      @NonNull ImageView tvHistoryClear) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.editText = editText;
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
    this.flowLayoutSearchHistory = flowLayoutSearchHistory;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.recycleShelf = recycleShelf;
    this.recycleShelf1 = recycleShelf1;
    this.refreshableView = refreshableView;
    this.rlResult = rlResult;
    this.rlSearchHistory = rlSearchHistory;
    this.searchResultView = searchResultView;
    this.tagTitle = tagTitle;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.toolbar = toolbar;
    this.tvHistoryClear = tvHistoryClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is neither attached nor given layout
    // parameters from any parent; attaching the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent. The parent still supplies layout parameters, and the root is added
    // to it by hand only when attachToParent is true, before binding.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup fails, the labeled block is left with this still
    // set to that ID, which the code after the block turns into its resource name.
    int id;
    // Views are checked in this fixed order, and the first missing one ends the search. For
    // example, if both edit_text and title are absent, back_button is found, id becomes
    // R.id.edit_text, its lookup returns null, and the exception names edit_text while title is
    // never checked.
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      NestedScrollView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested layout is bound here, between the lookups, so any exception it raises surfaces
      // before flowLayout_search_history is checked.
      LayoutEmptySearchBinding binding_emptyView = LayoutEmptySearchBinding.bind(emptyView);

      id = R.id.flowLayout_search_history;
      FlowLayout flowLayoutSearchHistory = rootView.findViewById(id);
      if (flowLayoutSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      TextView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recycleShelf;
      RecyclerView recycleShelf = rootView.findViewById(id);
      if (recycleShelf == null) {
        break missingId;
      }

      id = R.id.recycleShelf1;
      RecyclerView recycleShelf1 = rootView.findViewById(id);
      if (recycleShelf1 == null) {
        break missingId;
      }

      id = R.id.refreshable_view;
      SmartRefreshLayout refreshableView = rootView.findViewById(id);
      if (refreshableView == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RelativeLayout rlResult = rootView.findViewById(id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.rl_search_history;
      RelativeLayout rlSearchHistory = rootView.findViewById(id);
      if (rlSearchHistory == null) {
        break missingId;
      }

      id = R.id.search_result_view;
      RecyclerView searchResultView = rootView.findViewById(id);
      if (searchResultView == null) {
        break missingId;
      }

      id = R.id.tagTitle;
      TextView tagTitle = rootView.findViewById(id);
      if (tagTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_history_clear;
      ImageView tvHistoryClear = rootView.findViewById(id);
      if (tvHistoryClear == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups above returned a view, so none of the constructor's
      // arguments is null.
      return new ActivitySearchBinding((LinearLayout) rootView, backButton, editText, emptyLayout,
          binding_emptyView, flowLayoutSearchHistory, ivDelete, ivSearch, recycleShelf,
          recycleShelf1, refreshableView, rlResult, rlSearchHistory, searchResultView, tagTitle,
          title, title1, title2, toolbar, tvHistoryClear);
    }
    // Turns the last attempted ID into its full resource name, in package:type/entry form, so the
    // NullPointerException message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
