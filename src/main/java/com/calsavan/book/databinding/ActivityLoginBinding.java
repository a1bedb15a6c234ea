/*
 * Wraps the activity_login layout so its buttons, labels, close icon and logo can be reached
 * through final fields after one bind call. inflate produces the view tree and passes it to bind.
 * bind checks eight child ids in turn and builds the instance only when all are found, otherwise
 * it throws and names the missing id. The rlParent field is not looked up: it is the root cast to
 * RelativeLayout, so it and getRoot return the same object.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * getRoot returns this value. It is the same object that bind also stores in rlParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout googleButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout loginButton;

  @NonNull
  public final TextView loginPrompt;

  @NonNull
  public final LinearLayout loginTipTotal;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvLoginTipVouchers;

  /**
   * The constructor is private, so instances come only from bind, which supplies non-null values.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout googleButton, @NonNull ImageView ivClose,
      @NonNull LinearLayout loginButton, @NonNull TextView loginPrompt,
      @NonNull LinearLayout loginTipTotal, @NonNull ImageView logo,
      @NonNull RelativeLayout rlParent, @NonNull TextView tvLoginTip,
      @NonNull TextView tvLoginTipVouchers) {
    this.rootView = rootView;
    this.googleButton = googleButton;
    this.ivClose = ivClose;
    this.loginButton = loginButton;
    this.loginPrompt = loginPrompt;
    this.loginTipTotal = loginTipTotal;
    this.logo = logo;
    this.rlParent = rlParent;
    this.tvLoginTip = tvLoginTip;
    this.tvLoginTipVouchers = tvLoginTipVouchers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so the caller must place it, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is added to it afterwards,
    // and only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves id pointing at the view that
      // was absent. For example, if google_button and iv_close exist but login_button does not,
      // the error names login_button and nothing after it is looked up.
      id = R.id.google_button;
      LinearLayout googleButton = rootView.findViewById(id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.login_button;
      LinearLayout loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_prompt;
      TextView loginPrompt = rootView.findViewById(id);
      if (loginPrompt == null) {
        break missingId;
      }

      id = R.id.login_tip_total;
      LinearLayout loginTipTotal = rootView.findViewById(id);
      if (loginTipTotal == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // rlParent needs no lookup because it is the root itself. The cast sits between the lookups,
      // so a root that is not a RelativeLayout fails with ClassCastException only after the first
      // six lookups succeed.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_login_tip;
      TextView tvLoginTip = rootView.findViewById(id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_login_tip_vouchers;
      TextView tvLoginTipVouchers = rootView.findViewById(id);
      if (tvLoginTipVouchers == null) {
        break missingId;
      }

      // The root is cast a second time for the private field. Both casts give the same object, so
      // the two fields are interchangeable.
      return new ActivityLoginBinding((RelativeLayout) rootView, googleButton, ivClose, loginButton,
          loginPrompt, loginTipTotal, logo, rlParent, tvLoginTip, tvLoginTipVouchers);
    }
    // The numeric id is converted to its full resource name so the exception message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
