/*
 * Binds the change-nickname screen, a LinearLayout root with a confirm text view, a nickname
 * EditText and a containing LinearLayout. inflate builds the layout and delegates to bind. bind
 * looks up the three views in order and either returns the holder or throws on the first missing
 * one.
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
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;

public final class ActivityChangeNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTheChangeButton;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final LinearLayout llNickname;

  private ActivityChangeNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTheChangeButton, @NonNull EditText etNickname,
      @NonNull LinearLayout llNickname) {
    this.rootView = rootView;
    this.confirmTheChangeButton = confirmTheChangeButton;
    this.etNickname = etNickname;
    this.llNickname = llNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done with addView below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: confirm_the_change_button, then et_nickname, then ll_nickname. If only
    // et_nickname is missing, the first lookup succeeds, id ends as et_nickname, and ll_nickname
    // is never looked up.
    missingId: {
      id = R.id.confirm_the_change_button;
      TextView confirmTheChangeButton = rootView.findViewById(id);
      if (confirmTheChangeButton == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      // The found view is assigned as EditText, so the view under et_nickname must be an EditText
      // or a subclass.
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type fails with ClassCastException
      // instead of the missing-view error.
      return new ActivityChangeNicknameBinding((LinearLayout) rootView, confirmTheChangeButton,
          etNickname, llNickname);
    }
    // Turns the failed numeric id into its resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
