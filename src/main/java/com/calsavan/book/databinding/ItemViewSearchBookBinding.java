/*
 * Maps the item_view_search_book layout to nine typed child views under a RelativeLayout root.
 * inflate creates the layout, optionally attaches it to a parent, and hands the root to bind. bind
 * can also be used on its own for a view inflated elsewhere. It checks the nine ids one after
 * another, throws a NullPointerException naming the first missing id, and builds the object only
 * after all nine are found. There is no total field, so the root is reachable only through
 * getRoot.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.view.CircleImageView;

public final class ItemViewSearchBookBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView bookCover1;

    @NonNull
    public final ImageView bookIcon1;

    @NonNull
    public final RelativeLayout bookLayout1;

    @NonNull
    public final TextView bookName1;

    @NonNull
    public final RelativeLayout bookNameLayout;

    @NonNull
    public final TextView introduce;

    @NonNull
    public final TextView likes;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final TextView title;

    /**
     * Private, so callers obtain instances only through bind or inflate, after every lookup has
     * succeeded.
     */
    private ItemViewSearchBookBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView bookCover1,
            @NonNull ImageView bookIcon1, @NonNull RelativeLayout bookLayout1, @NonNull TextView bookName1,
            @NonNull RelativeLayout bookNameLayout, @NonNull TextView introduce, @NonNull TextView likes,
            @NonNull RelativeLayout rightLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.bookCover1 = bookCover1;
        this.bookIcon1 = bookIcon1;
        this.bookLayout1 = bookLayout1;
        this.bookName1 = bookName1;
        this.bookNameLayout = bookNameLayout;
        this.introduce = introduce;
        this.likes = likes;
        this.rightLayout = rightLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: no parent layout parameters are applied and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root. With true it would
        // return the parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_view_search_book, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewSearchBookBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup stores its id and breaks out of this labeled block, so construction
        // below is skipped and control falls to the throw.
        missingId: {
            CircleImageView bookCover1 = rootView.findViewById(R.id.book_cover1);
            if (bookCover1 == null) {
                id = R.id.book_cover1;
                break missingId;
            }
            ImageView bookIcon1 = rootView.findViewById(R.id.bookIcon1);
            if (bookIcon1 == null) {
                id = R.id.bookIcon1;
                break missingId;
            }
            RelativeLayout bookLayout1 = rootView.findViewById(R.id.bookLayout1);
            if (bookLayout1 == null) {
                id = R.id.bookLayout1;
                break missingId;
            }
            TextView bookName1 = rootView.findViewById(R.id.bookName1);
            if (bookName1 == null) {
                id = R.id.bookName1;
                break missingId;
            }
            RelativeLayout bookNameLayout = rootView.findViewById(R.id.bookNameLayout);
            if (bookNameLayout == null) {
                id = R.id.bookNameLayout;
                break missingId;
            }
            TextView introduce = rootView.findViewById(R.id.introduce);
            if (introduce == null) {
                id = R.id.introduce;
                break missingId;
            }
            TextView likes = rootView.findViewById(R.id.likes);
            if (likes == null) {
                id = R.id.likes;
                break missingId;
            }
            RelativeLayout rightLayout = rootView.findViewById(R.id.rightLayout);
            if (rightLayout == null) {
                id = R.id.rightLayout;
                break missingId;
            }
            // title is the last check. Reaching the constructor means all nine lookups returned
            // views.
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // The root cast throws ClassCastException when the layout root is not a
            // RelativeLayout, a case the missing-view checks never catch.
            return new ItemViewSearchBookBinding((RelativeLayout) rootView, bookCover1, bookIcon1, bookLayout1,
                    bookName1, bookNameLayout, introduce, likes, rightLayout, title);
        }
        // Produces a name of the form package:id/entry from the recorded id, so the exception says
        // which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
