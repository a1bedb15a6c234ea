/*
 * Binds the developer settings screen, a LinearLayout root with five required text views. inflate
 * creates the layout and always finishes in bind. bind checks the ids in a fixed order: info,
 * switchUrl, switchUser, switchtestUrl, title. It either returns a holder exposing all five as
 * public final fields or throws a NullPointerException naming the first id it could not find.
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

public final class ActivityDevSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView switchUrl;

  @NonNull
  public final TextView switchUser;

  @NonNull
  public final TextView switchtestUrl;

  @NonNull
  public final TextView title;

  private ActivityDevSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull TextView switchUrl, @NonNull TextView switchUser, @NonNull TextView switchtestUrl,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.info = info;
    this.switchUrl = switchUrl;
    this.switchUser = switchUser;
    this.switchtestUrl = switchtestUrl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately below rather than by the inflater. With attachToParent true,
    // parent must be non-null or the addView call cannot run.
    View root = inflater.inflate(R.layout.activity_dev_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevSettingBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block. For example, if switchUser is absent, info
    // and switchUrl were found. id stays switchUser for the message, and switchtestUrl and title
    // are not checked.
    missingId: {
      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.switchUrl;
      TextView switchUrl = rootView.findViewById(id);
      if (switchUrl == null) {
        break missingId;
      }

      id = R.id.switchUser;
      TextView switchUser = rootView.findViewById(id);
      if (switchUser == null) {
        break missingId;
      }

      id = R.id.switchtestUrl;
      // All five views are assigned as TextView, so each id must refer to a TextView or a
      // subclass.
      TextView switchtestUrl = rootView.findViewById(id);
      if (switchtestUrl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a view tree with that root type.
      return new ActivityDevSettingBinding((LinearLayout) rootView, info, switchUrl, switchUser,
          switchtestUrl, title);
    }
    // Reached only through a break, which leaves id as the failed lookup's id; getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
