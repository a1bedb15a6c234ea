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

/**
 * A view binding class for the layout file <code>item_view_discover_tag_child.xml</code>
 * <p>
 * This class provides access to the view hierarchy of the corresponding layout file.
 * Use the static {@code inflate} methods to create and return a new instance of this class,
 * or the {@code bind} methods to associate it with an existing view hierarchy.
 *
 */
public final class ItemViewDiscoverTagChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final RelativeLayout total;

  private ItemViewDiscoverTagChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookCover, @NonNull TextView bookName, @NonNull RelativeLayout total) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscoverTagChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiscoverTagChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned; attaching it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_discover_tag_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiscoverTagChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, leaving id at that view's ID for the message below.
    missingId: {
      id = R.id.bookCover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.bookName;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      // total is the root view itself, the same object getRoot() returns, not a child found by ID.
      RelativeLayout total = (RelativeLayout) rootView;

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new ItemViewDiscoverTagChildBinding((RelativeLayout) rootView, bookCover, bookName,
          total);
    }
    // Reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
