/*
 * Binds a shelf title row whose LinearLayout root carries a name text and a see-all text. The
 * inflate overloads create the row and pass it to bind, which exposes the root both through
 * getRoot and through layoutTitle, then resolves the two texts in order and throws with the
 * missing id's name if either is absent.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

public final class ListItemShelfTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView seeAllButton;

  @NonNull
  public final TextView tvName;

  private ListItemShelfTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTitle, @NonNull TextView seeAllButton,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.seeAllButton = seeAllButton;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemShelfTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShelfTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself, so bind gets the row rather than the
    // parent; addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_shelf_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShelfTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // layoutTitle is the root view itself, not a lookup, so it never fails and leaves id
      // unassigned; it is the same object getRoot returns.
      LinearLayout layoutTitle = (LinearLayout) rootView;

      // See-all is looked up first, so if both texts are missing the error names see_all_button
      // and tv_name is not searched.
      TextView seeAllButton = (TextView) rootView.findViewById(id = R.id.see_all_button);
      if (seeAllButton == null) {
        break missingId;
      }

      TextView tvName = (TextView) rootView.findViewById(id = R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at the first cast above with ClassCastException
      // before any id lookup.
      return new ListItemShelfTitleBinding((LinearLayout) rootView, layoutTitle, seeAllButton,
          tvName);
    }
    // id here is always one of the two text ids, because the root assignment never takes the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
