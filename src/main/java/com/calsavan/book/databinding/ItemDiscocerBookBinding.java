/*
 * Binds the item_discocer_book layout, whose RelativeLayout root must contain a OneBookLeftView
 * with id oneBookLeft, and exposes that view as its single public field. inflate creates the view
 * tree and passes it to bind, which checks that one child and wraps both views in an immutable
 * instance.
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
import com.calsavan.book.view.discover.OneBookLeftView;

public final class ItemDiscocerBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OneBookLeftView oneBookLeft;

  private ItemDiscocerBookBinding(@NonNull RelativeLayout rootView,
      @NonNull OneBookLeftView oneBookLeft) {
    this.rootView = rootView;
    this.oneBookLeft = oneBookLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscocerBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscocerBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root view, not parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discocer_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscocerBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required child there is one exit from this block: an absent oneBookLeft leaves id
    // holding its id for the exception message, and a non-RelativeLayout root fails at the cast
    // below.
    missingId: {
      id = R.id.oneBookLeft;
      OneBookLeftView oneBookLeft = rootView.findViewById(id);
      if (oneBookLeft == null) {
        break missingId;
      }

      return new ItemDiscocerBookBinding((RelativeLayout) rootView, oneBookLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
