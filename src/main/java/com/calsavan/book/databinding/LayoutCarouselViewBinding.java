/*
 * Wraps the carousel layout so callers reach its Banner through a typed field instead of looking
 * it up again. Either inflate overload builds the view tree and hands its root to bind, which
 * resolves the Banner once and stops with the resource name of the missing id if the layout lacks
 * it.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.youth.banner.Banner;

public final class LayoutCarouselViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerContainer;

  private LayoutCarouselViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // but still return the layout's own root. Attaching here instead keeps bind working on that
    // root, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches rootView itself and all its descendants, and the cast assumes the
      // view carrying this id is a Banner.
      Banner bannerContainer = (Banner) rootView.findViewById(id = R.id.bannerContainer);
      if (bannerContainer == null) {
        break missingId;
      }

      return new LayoutCarouselViewBinding((RelativeLayout) rootView, bannerContainer);
    }
    // Reached only through the break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
