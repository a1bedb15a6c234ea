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
import com.calsavan.book.view.CustomTextView;

/**
 * A view binding class for the layout file <code>item_read_view.xml</code>
 * <p>
 * This class provides access to the view hierarchy of the corresponding layout file.
 * Use the static {@code inflate} methods to create and return a new instance of this class,
 * or the {@code bind} methods to associate it with an existing view hierarchy.
 *
 */
public final class ItemReadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView content;

  @NonNull
  public final TextView index;

  @NonNull
  public final RelativeLayout itemView;

  private ItemReadViewBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView content,
      @NonNull TextView index, @NonNull RelativeLayout itemView) {
    this.rootView = rootView;
    this.content = content;
    this.index = index;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root itself is returned and bound; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_read_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds no view jumps out of this block, and the last assigned id names the
    // missing view in the exception below.
    missingId: {
      id = R.id.content;
      CustomTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      // itemView is the root view itself rather than a child found by ID, so it and getRoot()
      // return the same object.
      RelativeLayout itemView = (RelativeLayout) rootView;

      // Throws ClassCastException if the root of the passed view is not a RelativeLayout.
      return new ItemReadViewBinding((RelativeLayout) rootView, content, index, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
