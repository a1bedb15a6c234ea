/*
 * Inflates or wraps the view_head_footer layout and exposes its RelativeLayout root plus seven
 * children, including a CircleImageView and two nested layouts. Control always runs inflate to
 * bind to the private constructor. bind looks up each id in a fixed order and builds the binding
 * only if all seven are found, so every public field is non-null for the object's lifetime.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.view.CircleImageView;

public final class ViewHeadFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final CircleImageView headIcon;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout titleLayout;

  private ViewHeadFooterBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorName,
      @NonNull CircleImageView headIcon, @NonNull LinearLayout headLayout, @NonNull TextView tags,
      @NonNull TextView title, @NonNull TextView titleContent,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.headIcon = headIcon;
    this.headLayout = headLayout;
    this.tags = tags;
    this.title = title;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind expects. When
    // attachToParent is true, the root is added to parent afterwards, so parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.view_head_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadFooterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      // Lookups run in field order: authorName, headIcon, headLayout, tags, title, titleContent,
      // titleLayout. The first one absent stops the search, so if both tags and title are missing,
      // only tags is reported.
      id = R.id.authorName;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.headIcon;
      // findViewById casts to the declared type, so a view under headIcon that is not a
      // CircleImageView fails with a ClassCastException rather than being reported as missing.
      CircleImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.headLayout;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContent;
      TextView titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // All seven children were found, and the root is cast to RelativeLayout. A different root
      // element type throws a ClassCastException here.
      return new ViewHeadFooterBinding((RelativeLayout) rootView, authorName, headIcon, headLayout,
          tags, title, titleContent, titleLayout);
    }
    // id still holds the last value tried, which is the first missing view, and getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
