/*
 * Binds item_view_upload_icon: a RelativeLayout root with two ImageViews, delete_icon and
 * upload_icon. inflate inflates and optionally attaches the layout, then calls bind. bind checks
 * delete_icon before upload_icon and throws a NullPointerException naming whichever is missing
 * first. With both present, it returns the binding.
 */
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

public final class ItemViewUploadIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView uploadIcon;

  private ItemViewUploadIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull ImageView uploadIcon) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.uploadIcon = uploadIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUploadIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout parameters are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUploadIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root, which bind needs. With true, the parent would
    // be returned instead.
    View root = inflater.inflate(R.layout.item_view_upload_icon, parent, false);
    // Requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUploadIconBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends a failed lookup straight to the throw. If both icons are missing,
    // only delete_icon is reported.
    missingId: {
      ImageView deleteIcon = rootView.findViewById(R.id.delete_icon);
      if (deleteIcon == null) {
        id = R.id.delete_icon;
        break missingId;
      }
      ImageView uploadIcon = rootView.findViewById(R.id.upload_icon);
      if (uploadIcon == null) {
        id = R.id.upload_icon;
        break missingId;
      }

      // The root is cast without a lookup. A non-RelativeLayout root throws ClassCastException
      // here.
      return new ItemViewUploadIconBinding((RelativeLayout) rootView, deleteIcon, uploadIcon);
    }
    // Gives the package:id/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
