/*
 * Binds the fragment_book_category layout, a LinearLayout root holding a close ImageView, confirm
 * and reset TextViews, and a LabelsView. inflate creates the view tree and hands it to bind. bind
 * finds the four children in a fixed order and either returns a binding holding all of them or
 * throws, naming the first one that is absent. The fields are final, so each binding keeps the
 * views it was built with.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.labels.LabelsView;
import com.calsavan.book.R;

public final class FragmentBookCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LabelsView label;

  @NonNull
  public final TextView reset;

  private FragmentBookCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull LabelsView label, @NonNull TextView reset) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.label = label;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes layout parameters and is joined below
    // only on request.
    View root = inflater.inflate(R.layout.fragment_book_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.label;
      // LabelsView comes from an outside library; the found view is cast to that class at this
      // assignment.
      LabelsView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. confirm and reset are both TextViews, so
      // their argument order matters: swapping them would still compile.
      return new FragmentBookCategoryBinding((LinearLayout) rootView, close, confirm, label, reset);
    }
    // With close present and confirm missing, the block is left while id equals R.id.confirm.
    // getResourceName turns that id into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
