/*
 * Binds the four required views of R.layout.activity_web_view (a LoadView, a RelativeLayout, a
 * ToolbarView and an AdoWebView) to public fields, with a LinearLayout root returned by getRoot.
 * Either inflate method builds the tree and passes its root to bind. bind finds the children in
 * order and throws NullPointerException naming the first missing ID, so callers only ever get a
 * binding with every field set.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.common.ToolbarView;
import com.calsavan.book.view.LoadView;
import com.calsavan.book.view.web.AdoWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ToolbarView titleView;

  @NonNull
  public final AdoWebView webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull LoadView loadView,
      @NonNull RelativeLayout parentLayout, @NonNull ToolbarView titleView,
      @NonNull AdoWebView webView) {
    this.rootView = rootView;
    this.loadView = loadView;
    this.parentLayout = parentLayout;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; the root is added to it by addView
    // when attachToParent is true, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.load_view;
      LoadView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Assigning to ToolbarView casts the found view, so a view with this ID of another class
      // raises ClassCastException rather than the missing-view error.
      ToolbarView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.web_view;
      AdoWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, loadView, parentLayout, titleView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
