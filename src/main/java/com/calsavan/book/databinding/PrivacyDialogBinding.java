/*
 * Inflates or wraps the privacy_dialog layout and exposes its root LinearLayout plus five child
 * views as final fields. Both inflate overloads end in bind, which looks up each child by id once,
 * so callers read the fields instead of searching the tree again. A binding is constructed only
 * after all five lookups succeed; otherwise bind throws and no object exists.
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

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dialogItemDivider;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvMessage;

  private PrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull View dialogItemDivider,
      @NonNull TextView dialogTitle, @NonNull TextView tvCancel, @NonNull TextView tvCommit,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.dialogItemDivider = dialogItemDivider;
    this.dialogTitle = dialogTitle;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout parameters from a parent, and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root rather than the
    // parent, so bind receives the expected root. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.dialog_item_divider;
      View dialogItemDivider = rootView.findViewById(id);
      if (dialogItemDivider == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new PrivacyDialogBinding((LinearLayout) rootView, dialogItemDivider, dialogTitle,
          tvCancel, tvCommit, tvMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if the
    // divider is found but the title is not, the message names the dialog_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
