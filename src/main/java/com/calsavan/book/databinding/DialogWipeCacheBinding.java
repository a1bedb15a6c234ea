/*
 * Binds the dialog_wipe_cache layout to a binding holding its RelativeLayout root and one
 * TextView, content. inflate inflates the layout, can add it to the given parent, and passes the
 * root to bind. bind looks up content and throws with the id's resource name when that view is
 * absent.
 */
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

public final class DialogWipeCacheBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  private DialogWipeCacheBinding(@NonNull RelativeLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWipeCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWipeCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wipe_cache, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it; the
    // one-argument inflate passes null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWipeCacheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // The search covers rootView and all its descendants. A view of another class under this id
      // fails with ClassCastException at this assignment, not with the missing-id error.
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new DialogWipeCacheBinding((RelativeLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
