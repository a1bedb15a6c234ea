/*
 * Binds the fragment_mine layout, a RelativeLayout root with 28 child views, to final public
 * fields. The children are TextViews, ImageViews, RelativeLayouts, LinearLayouts and one plain
 * View. inflate creates the tree and passes its root to bind, which looks each id up in the same
 * order as the constructor parameters. Only when all 28 are found does bind build the binding; the
 * first absent id ends the search and is reported by its resource name. Callers reach every child
 * view through a field and the root through getRoot.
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

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final RelativeLayout appliesForTheCancellationButton;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RelativeLayout feedbackButton;

  @NonNull
  public final ImageView feedbackIcon;

  /**
   * This field shares its name with the local int id in bind, so bind holds the view in id_ before
   * passing it to the constructor.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final ImageView language;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView languageTip;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llConsumeHistory;

  @NonNull
  public final TextView loginTips;

  @NonNull
  public final RelativeLayout mineAccountLayout;

  @NonNull
  public final ImageView mineAvatar;

  @NonNull
  public final RelativeLayout mineAvatarLayout;

  @NonNull
  public final TextView mineTitle;

  @NonNull
  public final LinearLayout readHIstory;

  @NonNull
  public final ImageView readIv;

  @NonNull
  public final RelativeLayout readingHistory;

  @NonNull
  public final ImageView rechargeHistory;

  @NonNull
  public final RelativeLayout setting;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout tip;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final TextView vipStatus;

  @NonNull
  public final TextView vipTips;

  @NonNull
  public final ImageView vipiv;

  @NonNull
  public final TextView vouchersContent;

  /**
   * Takes the views in the order bind passes them. Many parameters share a type, so a swapped
   * argument, such as two TextViews, still compiles and silently binds the wrong view to a field.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountName,
      @NonNull RelativeLayout appliesForTheCancellationButton, @NonNull ImageView deleteIcon,
      @NonNull RelativeLayout feedbackButton, @NonNull ImageView feedbackIcon, @NonNull TextView id,
      @NonNull ImageView language, @NonNull LinearLayout languageLayout,
      @NonNull TextView languageTip, @NonNull View line, @NonNull RelativeLayout llConsumeHistory,
      @NonNull TextView loginTips, @NonNull RelativeLayout mineAccountLayout,
      @NonNull ImageView mineAvatar, @NonNull RelativeLayout mineAvatarLayout,
      @NonNull TextView mineTitle, @NonNull LinearLayout readHIstory, @NonNull ImageView readIv,
      @NonNull RelativeLayout readingHistory, @NonNull ImageView rechargeHistory,
      @NonNull RelativeLayout setting, @NonNull ImageView settingIcon, @NonNull LinearLayout tip,
      @NonNull LinearLayout vipLayout, @NonNull TextView vipStatus, @NonNull TextView vipTips,
      @NonNull ImageView vipiv, @NonNull TextView vouchersContent) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.appliesForTheCancellationButton = appliesForTheCancellationButton;
    this.deleteIcon = deleteIcon;
    this.feedbackButton = feedbackButton;
    this.feedbackIcon = feedbackIcon;
    // this.id is the field, and the bare id is the TextView parameter, which shadows the field
    // inside this constructor.
    this.id = id;
    this.language = language;
    this.languageLayout = languageLayout;
    this.languageTip = languageTip;
    this.line = line;
    this.llConsumeHistory = llConsumeHistory;
    this.loginTips = loginTips;
    this.mineAccountLayout = mineAccountLayout;
    this.mineAvatar = mineAvatar;
    this.mineAvatarLayout = mineAvatarLayout;
    this.mineTitle = mineTitle;
    this.readHIstory = readHIstory;
    this.readIv = readIv;
    this.readingHistory = readingHistory;
    this.rechargeHistory = rechargeHistory;
    this.setting = setting;
    this.settingIcon = settingIcon;
    this.tip = tip;
    this.vipLayout = vipLayout;
    this.vipStatus = vipStatus;
    this.vipTips = vipTips;
    this.vipiv = vipiv;
    this.vouchersContent = vouchersContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; a given parent only supplies layout parameters until the
    // view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in a fixed order. A layout missing several of them reports only the first
      // in this sequence, so once that one is restored the next run may name another.
      id = R.id.account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.applies_for_the_cancellation_button;
      RelativeLayout appliesForTheCancellationButton = rootView.findViewById(id);
      if (appliesForTheCancellationButton == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      RelativeLayout feedbackButton = rootView.findViewById(id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.feedback_icon;
      ImageView feedbackIcon = rootView.findViewById(id);
      if (feedbackIcon == null) {
        break missingId;
      }

      // R.id.id and the local int id are different things: the int receives that resource value.
      // The view goes into id_ because the name id is already taken by that int.
      id = R.id.id;
      // findViewById returns its generic type, so the cast to TextView happens at this assignment.
      // A view of another class under this id throws ClassCastException before the null check.
      TextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.language;
      ImageView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = rootView.findViewById(id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.languageTip;
      TextView languageTip = rootView.findViewById(id);
      if (languageTip == null) {
        break missingId;
      }

      id = R.id.line;
      // line is read as View, so no narrowing cast occurs and any view class with this id passes.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llConsumeHistory;
      RelativeLayout llConsumeHistory = rootView.findViewById(id);
      if (llConsumeHistory == null) {
        break missingId;
      }

      id = R.id.loginTips;
      TextView loginTips = rootView.findViewById(id);
      if (loginTips == null) {
        break missingId;
      }

      id = R.id.mineAccountLayout;
      RelativeLayout mineAccountLayout = rootView.findViewById(id);
      if (mineAccountLayout == null) {
        break missingId;
      }

      id = R.id.mineAvatar;
      ImageView mineAvatar = rootView.findViewById(id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mineAvatarLayout;
      RelativeLayout mineAvatarLayout = rootView.findViewById(id);
      if (mineAvatarLayout == null) {
        break missingId;
      }

      id = R.id.mineTitle;
      TextView mineTitle = rootView.findViewById(id);
      if (mineTitle == null) {
        break missingId;
      }

      // readHIstory and readingHistory are separate ids with separate fields, a LinearLayout and a
      // RelativeLayout, and both must be present.
      id = R.id.readHIstory;
      LinearLayout readHIstory = rootView.findViewById(id);
      if (readHIstory == null) {
        break missingId;
      }

      id = R.id.readIv;
      ImageView readIv = rootView.findViewById(id);
      if (readIv == null) {
        break missingId;
      }

      id = R.id.readingHistory;
      RelativeLayout readingHistory = rootView.findViewById(id);
      if (readingHistory == null) {
        break missingId;
      }

      // rechargeHistory is read as an ImageView, unlike readingHistory above. Another view class
      // under this id fails at this assignment before the null check.
      id = R.id.rechargeHistory;
      ImageView rechargeHistory = rootView.findViewById(id);
      if (rechargeHistory == null) {
        break missingId;
      }

      id = R.id.setting;
      RelativeLayout setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.tip;
      LinearLayout tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipStatus;
      TextView vipStatus = rootView.findViewById(id);
      if (vipStatus == null) {
        break missingId;
      }

      id = R.id.vipTips;
      TextView vipTips = rootView.findViewById(id);
      if (vipTips == null) {
        break missingId;
      }

      id = R.id.vipiv;
      ImageView vipiv = rootView.findViewById(id);
      if (vipiv == null) {
        break missingId;
      }

      id = R.id.vouchers_content;
      TextView vouchersContent = rootView.findViewById(id);
      if (vouchersContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another class fails here even after all
      // 28 lookups succeed.
      return new FragmentMineBinding((RelativeLayout) rootView, accountName,
          appliesForTheCancellationButton, deleteIcon, feedbackButton, feedbackIcon, id_, language,
          languageLayout, languageTip, line, llConsumeHistory, loginTips, mineAccountLayout,
          mineAvatar, mineAvatarLayout, mineTitle, readHIstory, readIv, readingHistory,
          rechargeHistory, setting, settingIcon, tip, vipLayout, vipStatus, vipTips, vipiv,
          vouchersContent);
    }
    // If every view up to setting is found but setting_icon is not, id equals R.id.setting_icon
    // here. getResourceName returns it in package:id/entry form, and the NullPointerException
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
