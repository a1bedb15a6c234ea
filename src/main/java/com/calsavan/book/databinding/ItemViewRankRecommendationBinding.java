/*
 * Wraps the item_view_rank_recommendation layout in typed references: a RelativeLayout root
 * holding one BaseRecyclerView. Both inflate overloads end in bind, which can also be called on a
 * root inflated elsewhere. bind looks up the list view and throws if it is absent, so a binding
 * object exists only once its required view has been found.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.base.baseview.BaseRecyclerView;

public final class ItemViewRankRecommendationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BaseRecyclerView secondRecommendationListView;

    /**
     * Holds the same object as rootView, because bind casts the root itself into this field
     * instead of looking up a child.
     */
    @NonNull
    public final RelativeLayout total;

    private ItemViewRankRecommendationBinding(@NonNull RelativeLayout rootView,
            @NonNull BaseRecyclerView secondRecommendationListView,
            @NonNull RelativeLayout total) {
        this.rootView = rootView;
        this.secondRecommendationListView = secondRecommendationListView;
        this.total = total;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewRankRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the view itself. The parent must be non-null whenever attachToParent is true, because
     * addView is called on it.
     */
    @NonNull
    public static ItemViewRankRecommendationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_rank_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewRankRecommendationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup record its id and jump straight to the throw
        // below, skipping construction.
        missingId: {
            BaseRecyclerView secondRecommendationListView = rootView.findViewById(R.id.second_recommendation_list_view);
            if (secondRecommendationListView == null) {
                id = R.id.second_recommendation_list_view;
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, which the
            // missing-view check does not cover.
            RelativeLayout total = (RelativeLayout) rootView;

            return new ItemViewRankRecommendationBinding((RelativeLayout) rootView, secondRecommendationListView,
                    total);
        }
        // Converts the numeric id into a readable name of the form package:id/entry, so the
        // message names the view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
