package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

/**
 * A view binding class for the layout file <code>item_view_discover_category_child.xml</code>
 * <p>
 * This class provides access to the view hierarchy of the corresponding layout file.
 * Use the static {@code inflate} methods to create and return a new instance of this class,
 * or the {@code bind} methods to associate it with an existing view hierarchy.
 *
 */
public final class ItemViewDiscoverCategoryChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final RelativeLayout total;

  private ItemViewDiscoverCategoryChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookCover, @NonNull RelativeLayout total) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDiscoverCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDiscoverCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only if requested, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_view_discover_category_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDiscoverCategoryChildBinding bind(@NonNull View rootView) {
    int id;
    // Only bookCover is looked up by ID; if it is missing, the block exits with id set for the
    // message.
    missingId: {
      id = R.id.bookCover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      // total is the root cast to RelativeLayout and is the same object getRoot() returns.
      RelativeLayout total = (RelativeLayout) rootView;

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new ItemViewDiscoverCategoryChildBinding((RelativeLayout) rootView, bookCover, total);
    }
    // The message uses the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
