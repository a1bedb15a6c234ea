/*
 * Binds a status overlay with three parallel sections, loading, empty and error, each with a
 * container, an image and a text, plus a button text for the empty and error cases. The inflate
 * overloads create the overlay and hand its RelativeLayout root to bind. bind resolves all eleven
 * children in a fixed order and builds the binding only if every one exists, so callers can show
 * or hide each section through these fields with no null checks.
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

import pl.droidsonroids.gif.GifImageView;

/**
 * The constructor is private, so a binding is only ever produced by bind, after all eleven lookups
 * have succeeded against the same root.
 */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyBtn;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivError;

  /**
   * The loading image is typed as GifImageView from the pl.droidsonroids.gif library, so the view
   * with id iv_loading must be that class or the cast in bind fails.
   */
  @NonNull
  public final GifImageView ivLoading;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLoading;

  private LoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyBtn,
      @NonNull TextView errorBtn, @NonNull ImageView ivEmpty, @NonNull ImageView ivError,
      @NonNull GifImageView ivLoading, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llError, @NonNull LinearLayout llLoading, @NonNull TextView tvEmpty,
      @NonNull TextView tvError, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
    this.errorBtn = errorBtn;
    this.ivEmpty = ivEmpty;
    this.ivError = ivError;
    this.ivLoading = ivLoading;
    this.llEmpty = llEmpty;
    this.llError = llError;
    this.llLoading = llLoading;
    this.tvEmpty = tvEmpty;
    this.tvError = tvError;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the overlay root, not the parent; the manual addView
    // that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The eleven lookups run in declaration order and the first null ends the pass. For example,
    // if every view through iv_loading exists but ll_empty is missing, id is R.id.ll_empty when
    // the break happens, and the remaining five ids are never searched.
    missingId: {
      // Each assignment to id happens before its null check, which is what lets the shared throw
      // below name the failed view.
      TextView emptyBtn = (TextView) rootView.findViewById(id = R.id.emptyBtn);
      if (emptyBtn == null) {
        break missingId;
      }

      TextView errorBtn = (TextView) rootView.findViewById(id = R.id.errorBtn);
      if (errorBtn == null) {
        break missingId;
      }

      ImageView ivEmpty = (ImageView) rootView.findViewById(id = R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      ImageView ivError = (ImageView) rootView.findViewById(id = R.id.iv_error);
      if (ivError == null) {
        break missingId;
      }

      // A view with this id of another class throws ClassCastException here instead of reaching
      // the missing-id message.
      GifImageView ivLoading = (GifImageView) rootView.findViewById(id = R.id.iv_loading);
      if (ivLoading == null) {
        break missingId;
      }

      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id = R.id.ll_empty);
      if (llEmpty == null) {
        break missingId;
      }

      LinearLayout llError = (LinearLayout) rootView.findViewById(id = R.id.ll_error);
      if (llError == null) {
        break missingId;
      }

      LinearLayout llLoading = (LinearLayout) rootView.findViewById(id = R.id.ll_loading);
      if (llLoading == null) {
        break missingId;
      }

      TextView tvEmpty = (TextView) rootView.findViewById(id = R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      TextView tvError = (TextView) rootView.findViewById(id = R.id.tv_error);
      if (tvError == null) {
        break missingId;
      }

      TextView tvLoading = (TextView) rootView.findViewById(id = R.id.tv_loading);
      if (tvLoading == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; swapping two fields of the same
      // type, such as tvEmpty and tvError, would still compile but attach the wrong views.
      return new LoadingViewBinding((RelativeLayout) rootView, emptyBtn, errorBtn, ivEmpty, ivError,
          ivLoading, llEmpty, llError, llLoading, tvEmpty, tvError, tvLoading);
    }
    // Runs only after a break; getResourceName renders the failing id as package:type/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
