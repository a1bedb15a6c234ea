/*
 * Binds the reading screen's control panel: a top bar with back button and title, a bottom bar
 * with a chapter SeekBar, and rows for font size, day and night mode, home, like and collect, plus
 * a plain View named clickback. The inflate overloads create the panel and pass its RelativeLayout
 * root to bind. bind walks twenty-two id lookups in fixed order and stops at the first missing
 * one, throwing with that id's resource name. The panel root is exposed twice, as getRoot and as
 * rootLaout, and both refer to one object.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.calsavan.book.R;

/**
 * The constructor is private and takes twenty-four views; only bind calls it, after every required
 * lookup has returned non-null.
 */
public final class PopupReadFootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back2;

  /**
   * ShadowLayout comes from the com.lihang library, so the views with ids bottomLayout and
   * topLayout2 must be that class for the casts in bind to succeed.
   */
  @NonNull
  public final ShadowLayout bottomLayout;

  /**
   * Typed as plain View, so any widget class with id clickback is accepted without a cast.
   */
  @NonNull
  public final View clickback;

  @NonNull
  public final LinearLayout collectButton;

  @NonNull
  public final ImageView fontIv;

  @NonNull
  public final LinearLayout fontLayout;

  @NonNull
  public final TextView fontLeft;

  @NonNull
  public final TextView fontRight;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageView ivDayNight;

  @NonNull
  public final ImageView libIv;

  @NonNull
  public final TextView libTv;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final LinearLayout llDayNight;

  /**
   * The chapter SeekBar is exposed directly; reading or setting its progress and range is left to
   * callers of this binding.
   */
  @NonNull
  public final SeekBar progressChapter;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Holds the same object as rootView, set from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout rootLaout;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ShadowLayout topLayout2;

  @NonNull
  public final TextView tvReadDayNight;

  private PopupReadFootBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back2,
      @NonNull ShadowLayout bottomLayout, @NonNull View clickback,
      @NonNull LinearLayout collectButton, @NonNull ImageView fontIv,
      @NonNull LinearLayout fontLayout, @NonNull TextView fontLeft, @NonNull TextView fontRight,
      @NonNull ImageView homeIv, @NonNull LinearLayout homeLayout, @NonNull ImageView ivDayNight,
      @NonNull ImageView libIv, @NonNull TextView libTv, @NonNull ImageView likeIv,
      @NonNull LinearLayout likeLayout, @NonNull TextView likeTv, @NonNull LinearLayout llDayNight,
      @NonNull SeekBar progressChapter, @NonNull LinearLayout progressLayout,
      @NonNull RelativeLayout rootLaout, @NonNull TextView title2, @NonNull ShadowLayout topLayout2,
      @NonNull TextView tvReadDayNight) {
    this.rootView = rootView;
    this.back2 = back2;
    this.bottomLayout = bottomLayout;
    this.clickback = clickback;
    this.collectButton = collectButton;
    this.fontIv = fontIv;
    this.fontLayout = fontLayout;
    this.fontLeft = fontLeft;
    this.fontRight = fontRight;
    this.homeIv = homeIv;
    this.homeLayout = homeLayout;
    this.ivDayNight = ivDayNight;
    this.libIv = libIv;
    this.libTv = libTv;
    this.likeIv = likeIv;
    this.likeLayout = likeLayout;
    this.likeTv = likeTv;
    this.llDayNight = llDayNight;
    this.progressChapter = progressChapter;
    this.progressLayout = progressLayout;
    this.rootLaout = rootLaout;
    this.title2 = title2;
    this.topLayout2 = topLayout2;
    this.tvReadDayNight = tvReadDayNight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupReadFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupReadFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so the panel root comes back instead of the parent, and
    // attachment happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_read_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupReadFootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null decides the error. For instance, if views through likeTv
    // exist but ll_day_night does not, id is R.id.ll_day_night at the break, and progress_chapter
    // and everything after it is never searched.
    missingId: {
      ImageView back2 = (ImageView) rootView.findViewById(id = R.id.back2);
      if (back2 == null) {
        break missingId;
      }

      ShadowLayout bottomLayout = (ShadowLayout) rootView.findViewById(id = R.id.bottomLayout);
      if (bottomLayout == null) {
        break missingId;
      }

      // Without a cast this lookup can only fail by returning null, never with ClassCastException.
      View clickback = rootView.findViewById(id = R.id.clickback);
      if (clickback == null) {
        break missingId;
      }

      LinearLayout collectButton = (LinearLayout) rootView.findViewById(id = R.id.collect_button);
      if (collectButton == null) {
        break missingId;
      }

      ImageView fontIv = (ImageView) rootView.findViewById(id = R.id.fontIv);
      if (fontIv == null) {
        break missingId;
      }

      LinearLayout fontLayout = (LinearLayout) rootView.findViewById(id = R.id.fontLayout);
      if (fontLayout == null) {
        break missingId;
      }

      TextView fontLeft = (TextView) rootView.findViewById(id = R.id.fontLeft);
      if (fontLeft == null) {
        break missingId;
      }

      TextView fontRight = (TextView) rootView.findViewById(id = R.id.fontRight);
      if (fontRight == null) {
        break missingId;
      }

      ImageView homeIv = (ImageView) rootView.findViewById(id = R.id.homeIv);
      if (homeIv == null) {
        break missingId;
      }

      LinearLayout homeLayout = (LinearLayout) rootView.findViewById(id = R.id.homeLayout);
      if (homeLayout == null) {
        break missingId;
      }

      ImageView ivDayNight = (ImageView) rootView.findViewById(id = R.id.iv_day_night);
      if (ivDayNight == null) {
        break missingId;
      }

      ImageView libIv = (ImageView) rootView.findViewById(id = R.id.libIv);
      if (libIv == null) {
        break missingId;
      }

      TextView libTv = (TextView) rootView.findViewById(id = R.id.libTv);
      if (libTv == null) {
        break missingId;
      }

      ImageView likeIv = (ImageView) rootView.findViewById(id = R.id.likeIv);
      if (likeIv == null) {
        break missingId;
      }

      LinearLayout likeLayout = (LinearLayout) rootView.findViewById(id = R.id.likeLayout);
      if (likeLayout == null) {
        break missingId;
      }

      TextView likeTv = (TextView) rootView.findViewById(id = R.id.likeTv);
      if (likeTv == null) {
        break missingId;
      }

      LinearLayout llDayNight = (LinearLayout) rootView.findViewById(id = R.id.ll_day_night);
      if (llDayNight == null) {
        break missingId;
      }

      SeekBar progressChapter = (SeekBar) rootView.findViewById(id = R.id.progress_chapter);
      if (progressChapter == null) {
        break missingId;
      }

      LinearLayout progressLayout = (LinearLayout) rootView.findViewById(id = R.id.progressLayout);
      if (progressLayout == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it cannot fail and leaves id unchanged; a
      // non-RelativeLayout root would already have failed here before the remaining three lookups.
      RelativeLayout rootLaout = (RelativeLayout) rootView;

      // This lookup overwrites id again, so a null title2 is reported as title2 and not as the
      // earlier progressLayout id.
      TextView title2 = (TextView) rootView.findViewById(id = R.id.title2);
      if (title2 == null) {
        break missingId;
      }

      ShadowLayout topLayout2 = (ShadowLayout) rootView.findViewById(id = R.id.topLayout2);
      if (topLayout2 == null) {
        break missingId;
      }

      TextView tvReadDayNight = (TextView) rootView.findViewById(id = R.id.tv_read_day_night);
      if (tvReadDayNight == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; fields sharing a type, such as
      // fontLeft and fontRight, would be silently swapped if reordered.
      return new PopupReadFootBinding((RelativeLayout) rootView, back2, bottomLayout, clickback,
          collectButton, fontIv, fontLayout, fontLeft, fontRight, homeIv, homeLayout, ivDayNight,
          libIv, libTv, likeIv, likeLayout, likeTv, llDayNight, progressChapter, progressLayout,
          rootLaout, title2, topLayout2, tvReadDayNight);
    }
    // Reached only through a break, so id is the id of the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
