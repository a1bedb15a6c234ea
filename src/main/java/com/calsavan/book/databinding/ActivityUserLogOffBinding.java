/*
 * Binds the four required views of R.layout.activity_user_log_off (a CheckBox, a RelativeLayout
 * and two TextViews) to public fields under a LinearLayout root. The inflate methods create the
 * tree and pass its root to bind. bind looks up each ID in turn and, at the first one not found,
 * throws NullPointerException with that ID's resource name, so a returned binding has no null
 * fields.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

public final class ActivityUserLogOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checker;

  @NonNull
  public final RelativeLayout checkerLyout;

  @NonNull
  public final TextView tvLogOffNotify;

  @NonNull
  public final TextView tvLogoff;

  private ActivityUserLogOffBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checker,
      @NonNull RelativeLayout checkerLyout, @NonNull TextView tvLogOffNotify,
      @NonNull TextView tvLogoff) {
    this.rootView = rootView;
    this.checker = checker;
    this.checkerLyout = checkerLyout;
    this.tvLogOffNotify = tvLogOffNotify;
    this.tvLogoff = tvLogoff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLogOffBinding bind(@NonNull View rootView) {
    int id;
    // The order is checker, checkerLyout, tv_log_off_notify, tv_logoff. For example, with only
    // tv_logoff missing, the first three lookups succeed, id ends as R.id.tv_logoff, and that name
    // is reported.
    missingId: {
      id = R.id.checker;
      CheckBox checker = rootView.findViewById(id);
      if (checker == null) {
        break missingId;
      }

      id = R.id.checkerLyout;
      RelativeLayout checkerLyout = rootView.findViewById(id);
      if (checkerLyout == null) {
        break missingId;
      }

      id = R.id.tv_log_off_notify;
      TextView tvLogOffNotify = rootView.findViewById(id);
      if (tvLogOffNotify == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      TextView tvLogoff = rootView.findViewById(id);
      if (tvLogoff == null) {
        break missingId;
      }

      return new ActivityUserLogOffBinding((LinearLayout) rootView, checker, checkerLyout,
          tvLogOffNotify, tvLogoff);
    }
    // id still holds the failed lookup here, since every break happens right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
