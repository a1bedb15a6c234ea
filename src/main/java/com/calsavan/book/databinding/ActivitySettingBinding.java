/*
 * Gives typed access to the settings screen layout. Both inflate methods create the tree from
 * R.layout.activity_setting and pass its root to bind, which finds each of the eleven required
 * children by ID and builds the binding through the private constructor. bind stops at the first
 * missing child and throws NullPointerException naming it, so a returned instance never holds a
 * null view. Apart from backgroundModeContent, which is a TextView, every child is looked up as a
 * LinearLayout, and the root itself must also be a LinearLayout.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The same object bind received, returned unchanged by getRoot; it is the whole inflated tree,
   * not one of the children below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutBlackstoneButton;

  @NonNull
  public final LinearLayout accountSecurityButton;

  @NonNull
  public final LinearLayout applyForCancellationButton;

  @NonNull
  public final LinearLayout backgroundModeButton;

  /**
   * The only child typed as a TextView; bind assigns findViewById's result straight to this type,
   * so a view with this ID of another class would raise ClassCastException.
   */
  @NonNull
  public final TextView backgroundModeContent;

  @NonNull
  public final LinearLayout devsetting;

  @NonNull
  public final LinearLayout exitId;

  @NonNull
  public final LinearLayout llSettingGood;

  @NonNull
  public final LinearLayout privacyPolicyButton;

  @NonNull
  public final LinearLayout userArgumentButton;

  @NonNull
  public final LinearLayout wipeCacheButton;

  /**
   * Private and reached only from bind after every lookup has succeeded; it copies references and
   * adds no validation.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutBlackstoneButton,
      @NonNull LinearLayout accountSecurityButton,
      @NonNull LinearLayout applyForCancellationButton,
      @NonNull LinearLayout backgroundModeButton, @NonNull TextView backgroundModeContent,
      @NonNull LinearLayout devsetting, @NonNull LinearLayout exitId,
      @NonNull LinearLayout llSettingGood, @NonNull LinearLayout privacyPolicyButton,
      @NonNull LinearLayout userArgumentButton, @NonNull LinearLayout wipeCacheButton) {
    this.rootView = rootView;
    this.aboutBlackstoneButton = aboutBlackstoneButton;
    this.accountSecurityButton = accountSecurityButton;
    this.applyForCancellationButton = applyForCancellationButton;
    this.backgroundModeButton = backgroundModeButton;
    this.backgroundModeContent = backgroundModeContent;
    this.devsetting = devsetting;
    this.exitId = exitId;
    this.llSettingGood = llSettingGood;
    this.privacyPolicyButton = privacyPolicyButton;
    this.userArgumentButton = userArgumentButton;
    this.wipeCacheButton = wipeCacheButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the tree is created detached and without layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps root pointing at the layout's own root
    // view, which bind needs; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so that after a break out of the labeled block the
    // exception can name exactly that view.
    int id;
    // Checks run top to bottom. For example, with account_security_button absent,
    // about_blackstone_button is found, id is set to R.id.account_security_button, its lookup
    // returns null, and control jumps past the return to the throw, leaving the remaining nine IDs
    // unchecked.
    missingId: {
      id = R.id.about_blackstone_button;
      LinearLayout aboutBlackstoneButton = rootView.findViewById(id);
      if (aboutBlackstoneButton == null) {
        break missingId;
      }

      id = R.id.account_security_button;
      LinearLayout accountSecurityButton = rootView.findViewById(id);
      if (accountSecurityButton == null) {
        break missingId;
      }

      id = R.id.apply_for_cancellation_button;
      LinearLayout applyForCancellationButton = rootView.findViewById(id);
      if (applyForCancellationButton == null) {
        break missingId;
      }

      id = R.id.background_mode_button;
      LinearLayout backgroundModeButton = rootView.findViewById(id);
      if (backgroundModeButton == null) {
        break missingId;
      }

      id = R.id.background_mode_content;
      TextView backgroundModeContent = rootView.findViewById(id);
      if (backgroundModeContent == null) {
        break missingId;
      }

      id = R.id.devsetting;
      LinearLayout devsetting = rootView.findViewById(id);
      if (devsetting == null) {
        break missingId;
      }

      id = R.id.exitId;
      LinearLayout exitId = rootView.findViewById(id);
      if (exitId == null) {
        break missingId;
      }

      id = R.id.ll_setting_good;
      LinearLayout llSettingGood = rootView.findViewById(id);
      if (llSettingGood == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      LinearLayout privacyPolicyButton = rootView.findViewById(id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.user_argument_button;
      LinearLayout userArgumentButton = rootView.findViewById(id);
      if (userArgumentButton == null) {
        break missingId;
      }

      id = R.id.wipe_cache_button;
      LinearLayout wipeCacheButton = rootView.findViewById(id);
      if (wipeCacheButton == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, aboutBlackstoneButton,
          accountSecurityButton, applyForCancellationButton, backgroundModeButton,
          backgroundModeContent, devsetting, exitId, llSettingGood, privacyPolicyButton,
          userArgumentButton, wipeCacheButton);
    }
    // Resolves the stored ID to its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
