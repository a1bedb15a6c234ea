/*
 * Binds the feedback screen, whose root is a NestedScrollView holding input fields, buttons, two
 * container layouts and an upload list. inflate builds the layout and delegates to bind. bind
 * looks up seven required views in a fixed order and stores them in public final fields. The first
 * missing view stops the lookups and produces a NullPointerException naming that view's id.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.base.baseview.BaseRecyclerView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView backToReadingButton;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final LinearLayout feedbackInputTotal;

  @NonNull
  public final LinearLayout feedbackSuccessTotal;

  @NonNull
  public final TextView submitButton;

  /**
   * Typed as BaseRecyclerView, so the view under upload_icon_list must be of that type for the
   * lookup's assignment to succeed.
   */
  @NonNull
  public final BaseRecyclerView uploadIconList;

  private ActivityFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView backToReadingButton, @NonNull EditText contactInput,
      @NonNull EditText feedbackInput, @NonNull LinearLayout feedbackInputTotal,
      @NonNull LinearLayout feedbackSuccessTotal, @NonNull TextView submitButton,
      @NonNull BaseRecyclerView uploadIconList) {
    this.rootView = rootView;
    this.backToReadingButton = backToReadingButton;
    this.contactInput = contactInput;
    this.feedbackInput = feedbackInput;
    this.feedbackInputTotal = feedbackInputTotal;
    this.feedbackSuccessTotal = feedbackSuccessTotal;
    this.submitButton = submitButton;
    this.uploadIconList = uploadIconList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView below does that, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if feedback_success_total
    // is missing, the four views before it were found. id ends as feedback_success_total, and
    // submit_button and upload_icon_list are never looked up.
    missingId: {
      id = R.id.back_to_reading_button;
      TextView backToReadingButton = rootView.findViewById(id);
      if (backToReadingButton == null) {
        break missingId;
      }

      id = R.id.contact_input;
      // contact_input and feedback_input are both assigned as EditText, so each must be an
      // EditText or a subclass.
      EditText contactInput = rootView.findViewById(id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.feedback_input;
      EditText feedbackInput = rootView.findViewById(id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.feedback_input_total;
      LinearLayout feedbackInputTotal = rootView.findViewById(id);
      if (feedbackInputTotal == null) {
        break missingId;
      }

      id = R.id.feedback_success_total;
      LinearLayout feedbackSuccessTotal = rootView.findViewById(id);
      if (feedbackSuccessTotal == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.upload_icon_list;
      BaseRecyclerView uploadIconList = rootView.findViewById(id);
      if (uploadIconList == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView rather than a LinearLayout. bind fails with
      // ClassCastException if handed a tree with a different root type.
      return new ActivityFeedbackBinding((NestedScrollView) rootView, backToReadingButton,
          contactInput, feedbackInput, feedbackInputTotal, feedbackSuccessTotal, submitButton,
          uploadIconList);
    }
    // id still names the view whose lookup returned null. getResourceName converts it into the
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
