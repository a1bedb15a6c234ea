/*
 * Binds the item_view_second_recommendation layout: a RelativeLayout root with a title TextView, a
 * title container and a BaseRecyclerView. inflate builds the view tree and passes its root to
 * bind. bind resolves contentTitle, second_recommendation_list_view and titleLayout in that order,
 * then either returns a fully populated object or throws naming the first missing id. The total
 * field and getRoot give the same root.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.base.baseview.BaseRecyclerView;

public final class ItemViewSecondRecommendationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final BaseRecyclerView secondRecommendationListView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout total;

  private ItemViewSecondRecommendationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTitle, @NonNull BaseRecyclerView secondRecommendationListView,
      @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout total) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.secondRecommendationListView = secondRecommendationListView;
    this.titleLayout = titleLayout;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSecondRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSecondRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root and not the parent, which bind
    // requires. Attaching is done separately below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_second_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSecondRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // If titleLayout is missing, the two views already found are discarded, and the error names
    // titleLayout even though the earlier lookups succeeded.
    missingId: {
      TextView contentTitle = rootView.findViewById(R.id.contentTitle);
      if (contentTitle == null) {
        id = R.id.contentTitle;
        break missingId;
      }
      BaseRecyclerView secondRecommendationListView = rootView.findViewById(R.id.second_recommendation_list_view);
      if (secondRecommendationListView == null) {
        id = R.id.second_recommendation_list_view;
        break missingId;
      }
      RelativeLayout titleLayout = rootView.findViewById(R.id.titleLayout);
      if (titleLayout == null) {
        id = R.id.titleLayout;
        break missingId;
      }

      // The root itself fills total, so it is cast rather than looked up. A non-RelativeLayout
      // root throws ClassCastException here.
      RelativeLayout total = (RelativeLayout) rootView;

      return new ItemViewSecondRecommendationBinding((RelativeLayout) rootView, contentTitle,
          secondRecommendationListView, titleLayout, total);
    }
    // Converts the recorded id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
