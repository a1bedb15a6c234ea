/*
 * Binds the dialog_app_updata layout to typed fields. inflate() builds the view tree and passes
 * its root to bind(), which looks up the cancel button, the content text and the delete button by
 * id. bind() either returns a binding that holds all three views or throws, so callers never get a
 * partly filled binding. getRoot() gives the LinearLayout to pass to a dialog's setContentView.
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

/**
 * Holds the views of the dialog_app_updata layout; bind() guarantees every public field is
 * non-null.
 */
public final class DialogAppUpdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deleteButton;

  private DialogAppUpdataBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView content, @NonNull TextView deleteButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.content = content;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_updata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the check, so after a break, id holds the first missing
    // view and the message names it.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      // The cast needs the root passed in to be a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogAppUpdataBinding((LinearLayout) rootView, cancelButton, content,
          deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
