/*
 * Binds the reading screen's layout, R.layout.activity_read, to six typed child views under a
 * RelativeLayout root. The inflate overloads build the view tree and pass its root to bind, which
 * finds each child in a fixed order. bind either returns a binding whose fields never change or
 * throws, naming the first missing id.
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

import com.example.reader.AutoPollReadView;
import com.lihang.ShadowLayout;
import com.calsavan.book.R;
import com.calsavan.book.view.LoadView;

public final class ActivityReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View clickback;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final TextView pageBg;

  /**
   * The layout's readView must be an AutoPollReadView or a subclass, otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoPollReadView readView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShadowLayout topLayout;

  private ActivityReadBinding(@NonNull RelativeLayout rootView, @NonNull View clickback,
      @NonNull LoadView loadView, @NonNull TextView pageBg, @NonNull AutoPollReadView readView,
      @NonNull TextView title, @NonNull ShadowLayout topLayout) {
    this.rootView = rootView;
    this.clickback = clickback;
    this.loadView = loadView;
    this.pageBg = pageBg;
    this.readView = readView;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. Attaching stays manual so the view
    // handed to bind is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: only the first,
      // starting with clickback.
      id = R.id.clickback;
      View clickback = rootView.findViewById(id);
      if (clickback == null) {
        break missingId;
      }

      id = R.id.loadView;
      LoadView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.pageBg;
      TextView pageBg = rootView.findViewById(id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.readView;
      AutoPollReadView readView = rootView.findViewById(id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ShadowLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, even when all six children
      // were found.
      return new ActivityReadBinding((RelativeLayout) rootView, clickback, loadView, pageBg,
          readView, title, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
