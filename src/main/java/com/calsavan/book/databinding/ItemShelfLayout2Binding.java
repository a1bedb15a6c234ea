/*
 * Holds four child views of an inflated row layout, plus the root itself exposed a second time as
 * total. Both inflate overloads pass the inflated root to bind. bind looks up the four children by
 * id and throws, naming the first missing one, if any is absent. Otherwise it casts the root and
 * builds the instance.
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

/**
 * A view binding class for the layout file <code>item_shelf_layout_2.xml</code>
 * <p>
 * This class provides access to the view hierarchy of the corresponding layout file.
 * Use the static {@code inflate} methods to create and return a new instance of this class,
 * or the {@code bind} methods to associate it with an existing view hierarchy.
 *
 */
public final class ItemShelfLayout2Binding implements ViewBinding {
  /**
   * rootView and total refer to the same RelativeLayout object, because bind casts the same view
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView bookImg;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final LinearLayout llBookName;

  @NonNull
  public final TextView tagsName;

  /**
   * total is not looked up by id; it is the root view, so changing total's attributes changes the
   * root.
   */
  @NonNull
  public final RelativeLayout total;

  private ItemShelfLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView bookImg, @NonNull TextView bookName,
      @NonNull LinearLayout llBookName, @NonNull TextView tagsName,
      @NonNull RelativeLayout total) {
    this.rootView = rootView;
    this.bookImg = bookImg;
    this.bookName = bookName;
    this.llBookName = llBookName;
    this.tagsName = tagsName;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_shelf_layout_2, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfLayout2Binding bind(@NonNull View rootView) {
    // Set before each lookup so the exception path can name the id that failed.
    int id;
    missingId: {
      id = R.id.book_img;
      CircleImageView bookImg = rootView.findViewById(id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.ll_book_name;
      LinearLayout llBookName = rootView.findViewById(id);
      if (llBookName == null) {
        break missingId;
      }

      id = R.id.tags_name;
      TextView tagsName = rootView.findViewById(id);
      if (tagsName == null) {
        break missingId;
      }

      // This cast runs only after the four lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout total = (RelativeLayout) rootView;

      return new ItemShelfLayout2Binding((RelativeLayout) rootView, bookImg, bookName, llBookName,
          tagsName, total);
    }
    // Example: if tags_name is the only missing view, id equals R.id.tags_name here, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
