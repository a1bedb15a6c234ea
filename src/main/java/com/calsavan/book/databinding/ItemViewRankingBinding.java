/*
 * Holds typed references to the six child views of the item_view_ranking row and to its
 * RelativeLayout root. Both inflate overloads end in bind. bind looks up book_cover, book_name,
 * introduce_content, ll_book_name, ranking_number and sort in that order and throws on the first
 * one missing, so every public field is non-null once an object exists. getRoot and the total
 * field return the same root view.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.view.CircleImageView;

public final class ItemViewRankingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView bookCover;

    @NonNull
    public final TextView bookName;

    @NonNull
    public final TextView introduceContent;

    @NonNull
    public final LinearLayout llBookName;

    @NonNull
    public final TextView rankingNumber;

    @NonNull
    public final TextView sort;

    @NonNull
    public final RelativeLayout total;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private ItemViewRankingBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView bookCover,
            @NonNull TextView bookName, @NonNull TextView introduceContent, @NonNull LinearLayout llBookName,
            @NonNull TextView rankingNumber, @NonNull TextView sort, @NonNull RelativeLayout total) {
        this.rootView = rootView;
        this.bookCover = bookCover;
        this.bookName = bookName;
        this.introduceContent = introduceContent;
        this.llBookName = llBookName;
        this.rankingNumber = rankingNumber;
        this.sort = sort;
        this.total = total;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the row with no parent, so no parent layout parameters are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and calling addView separately keeps the return value as the layout's own
        // root. With true, the inflater would return the parent, and bind would search and cast
        // the wrong view.
        View root = inflater.inflate(R.layout.item_view_ranking, parent, false);
        // The parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewRankingBinding bind(@NonNull View rootView) {
        int id;
        // When several views are missing, only the first in this lookup order is reported. For
        // example, with both book_name and sort absent, the message names book_name.
        missingId: {
            CircleImageView bookCover = rootView.findViewById(R.id.book_cover);
            if (bookCover == null) {
                id = R.id.book_cover;
                break missingId;
            }
            TextView bookName = rootView.findViewById(R.id.book_name);
            if (bookName == null) {
                id = R.id.book_name;
                break missingId;
            }
            TextView introduceContent = rootView.findViewById(R.id.introduce_content);
            if (introduceContent == null) {
                id = R.id.introduce_content;
                break missingId;
            }
            LinearLayout llBookName = rootView.findViewById(R.id.ll_book_name);
            if (llBookName == null) {
                id = R.id.ll_book_name;
                break missingId;
            }
            TextView rankingNumber = rootView.findViewById(R.id.ranking_number);
            if (rankingNumber == null) {
                id = R.id.ranking_number;
                break missingId;
            }
            TextView sort = rootView.findViewById(R.id.sort);
            if (sort == null) {
                id = R.id.sort;
                break missingId;
            }

            // The root is cast rather than searched for, so total and rootView are one object. A
            // root that is not a RelativeLayout fails here with ClassCastException.
            RelativeLayout total = (RelativeLayout) rootView;

            return new ItemViewRankingBinding((RelativeLayout) rootView, bookCover, bookName, introduceContent,
                    llBookName, rankingNumber, sort, total);
        }
        // getResourceName turns the recorded id into its package:id/entry form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
