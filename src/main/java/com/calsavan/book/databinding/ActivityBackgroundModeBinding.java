/*
 * Holds typed references to the background-mode screen's views. Both inflate overloads route
 * through bind. bind looks up seven required child views in a fixed order and stores them, with
 * the root cast to LinearLayout, in public final fields. A caller therefore gets either a fully
 * populated holder or a NullPointerException naming the first view that could not be found.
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

import com.calsavan.book.R;

public final class ActivityBackgroundModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView automaticTitle;

  @NonNull
  public final LinearLayout customizedTotal;

  @NonNull
  public final LinearLayout darkModeButton;

  @NonNull
  public final ImageView darkModeCheckedIcon;

  @NonNull
  public final LinearLayout normalModeButton;

  @NonNull
  public final ImageView normalModeCheckedIcon;

  /**
   * Declared as ImageView, so the view under open_system_mode_button must be an ImageView or a
   * subclass, or the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final ImageView openSystemModeButton;

  private ActivityBackgroundModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView automaticTitle, @NonNull LinearLayout customizedTotal,
      @NonNull LinearLayout darkModeButton, @NonNull ImageView darkModeCheckedIcon,
      @NonNull LinearLayout normalModeButton, @NonNull ImageView normalModeCheckedIcon,
      @NonNull ImageView openSystemModeButton) {
    this.rootView = rootView;
    this.automaticTitle = automaticTitle;
    this.customizedTotal = customizedTotal;
    this.darkModeButton = darkModeButton;
    this.darkModeCheckedIcon = darkModeCheckedIcon;
    this.normalModeButton = normalModeButton;
    this.normalModeCheckedIcon = normalModeCheckedIcon;
    this.openSystemModeButton = openSystemModeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Any attaching is done afterwards with addView, so the
    // binding is always built from the inflated root, never from parent. A non-null parent still
    // supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_background_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent true with a null parent has nothing
      // to add the root to.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if
    // dark_mode_checked_icon is absent, automatic_title, customizedTotal and dark_mode_button were
    // already found. id still holds dark_mode_checked_icon, and the code below reports that entry.
    // The remaining three ids are never checked.
    missingId: {
      id = R.id.automatic_title;
      TextView automaticTitle = rootView.findViewById(id);
      if (automaticTitle == null) {
        break missingId;
      }

      id = R.id.customizedTotal;
      LinearLayout customizedTotal = rootView.findViewById(id);
      if (customizedTotal == null) {
        break missingId;
      }

      id = R.id.dark_mode_button;
      LinearLayout darkModeButton = rootView.findViewById(id);
      if (darkModeButton == null) {
        break missingId;
      }

      id = R.id.dark_mode_checked_icon;
      ImageView darkModeCheckedIcon = rootView.findViewById(id);
      if (darkModeCheckedIcon == null) {
        break missingId;
      }

      id = R.id.normal_mode_button;
      LinearLayout normalModeButton = rootView.findViewById(id);
      if (normalModeButton == null) {
        break missingId;
      }

      id = R.id.normal_mode_checked_icon;
      ImageView normalModeCheckedIcon = rootView.findViewById(id);
      if (normalModeCheckedIcon == null) {
        break missingId;
      }

      id = R.id.open_system_mode_button;
      ImageView openSystemModeButton = rootView.findViewById(id);
      if (openSystemModeButton == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type ends in
      // ClassCastException rather than the missing-view error.
      return new ActivityBackgroundModeBinding((LinearLayout) rootView, automaticTitle,
          customizedTotal, darkModeButton, darkModeCheckedIcon, normalModeButton,
          normalModeCheckedIcon, openSystemModeButton);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
