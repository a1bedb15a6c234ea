/*
 * Holds typed references to the views of the personal-information layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds a fresh view tree from
 * R.layout.activity_personal_information and hands its root to bind. A caller can also pass an
 * existing root to bind directly. bind resolves twenty-two child ids and then builds the binding.
 * Every field is set once in the private constructor and never reassigned, so a binding always
 * refers to one view tree. A missing child makes bind throw instead of returning a partial
 * binding.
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
import com.calsavan.book.view.CircleImageView;

public final class ActivityPersonalInformationBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot. bind casts the root it
   * receives to LinearLayout, so only a LinearLayout root can ever reach this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appliesForTheCancellationButton;

  @NonNull
  public final TextView appliesForTheCancellationTitle;

  @NonNull
  public final ImageView appliesForTheCancellationTitleIcon;

  /**
   * Typed as the project's CircleImageView, so the view with id avatar_icon must be that class or
   * a subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarIcon;

  @NonNull
  public final RelativeLayout changeGenderButton;

  @NonNull
  public final LinearLayout changePhotoButton;

  @NonNull
  public final RelativeLayout facebookBindingButton;

  @NonNull
  public final ImageView facebookMoreIcon;

  @NonNull
  public final TextView facebookName;

  @NonNull
  public final TextView facebookTitle;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ImageView genderMoreIcon;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final TextView id;

  @NonNull
  public final RelativeLayout idButton;

  @NonNull
  public final TextView idHit;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nameButton;

  @NonNull
  public final ImageView nameMoreIcon;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final RelativeLayout wipeCacheButton;

  /**
   * Only bind calls this constructor, and only after it has checked every child for null, so the
   * NonNull annotations hold for every instance.
   */
  private ActivityPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appliesForTheCancellationButton, @NonNull TextView appliesForTheCancellationTitle,
      @NonNull ImageView appliesForTheCancellationTitleIcon, @NonNull CircleImageView avatarIcon,
      @NonNull RelativeLayout changeGenderButton, @NonNull LinearLayout changePhotoButton,
      @NonNull RelativeLayout facebookBindingButton, @NonNull ImageView facebookMoreIcon,
      @NonNull TextView facebookName, @NonNull TextView facebookTitle, @NonNull TextView gender,
      @NonNull ImageView genderMoreIcon, @NonNull TextView genderTitle, @NonNull TextView id,
      @NonNull RelativeLayout idButton, @NonNull TextView idHit, @NonNull TextView idTitle,
      @NonNull TextView name, @NonNull RelativeLayout nameButton, @NonNull ImageView nameMoreIcon,
      @NonNull TextView nameTitle, @NonNull RelativeLayout wipeCacheButton) {
    this.rootView = rootView;
    this.appliesForTheCancellationButton = appliesForTheCancellationButton;
    this.appliesForTheCancellationTitle = appliesForTheCancellationTitle;
    this.appliesForTheCancellationTitleIcon = appliesForTheCancellationTitleIcon;
    this.avatarIcon = avatarIcon;
    this.changeGenderButton = changeGenderButton;
    this.changePhotoButton = changePhotoButton;
    this.facebookBindingButton = facebookBindingButton;
    this.facebookMoreIcon = facebookMoreIcon;
    this.facebookName = facebookName;
    this.facebookTitle = facebookTitle;
    this.gender = gender;
    this.genderMoreIcon = genderMoreIcon;
    this.genderTitle = genderTitle;
    this.id = id;
    this.idButton = idButton;
    this.idHit = idHit;
    this.idTitle = idTitle;
    this.name = name;
    this.nameButton = nameButton;
    this.nameMoreIcon = nameMoreIcon;
    this.nameTitle = nameTitle;
    this.wipeCacheButton = wipeCacheButton;
  }

  /**
   * Returns the same root object that bind received, unchanged for the life of the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build layout parameters for the root, so the root's
   * layout_ attributes from the XML take effect only once the caller adds it to a container.
   */
  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off. When a parent is given, it only supplies layout
    // parameters for the root. Attaching is then done by hand, so the value passed to bind is the
    // layout root and not the parent that inflate would return with attaching on.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so if bind throws, the root stays attached
    // to the parent.
    return bind(root);
  }

  /**
   * findViewById checks the root itself and all its descendants, so each child may sit at any
   * depth. Example: if only gender_title were absent, the block is left with id holding
   * R.id.gender_title. The lookups for genderMoreIcon and earlier views have already succeeded,
   * and nothing after it is searched.
   */
  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, at any break, it still holds the id whose lookup
      // returned null.
      id = R.id.applies_for_the_cancellation_button;
      RelativeLayout appliesForTheCancellationButton = rootView.findViewById(id);
      if (appliesForTheCancellationButton == null) {
        break missingId;
      }

      id = R.id.applies_for_the_cancellation_title;
      TextView appliesForTheCancellationTitle = rootView.findViewById(id);
      if (appliesForTheCancellationTitle == null) {
        break missingId;
      }

      id = R.id.applies_for_the_cancellation_title_icon;
      ImageView appliesForTheCancellationTitleIcon = rootView.findViewById(id);
      if (appliesForTheCancellationTitleIcon == null) {
        break missingId;
      }

      id = R.id.avatar_icon;
      CircleImageView avatarIcon = rootView.findViewById(id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.change_gender_button;
      RelativeLayout changeGenderButton = rootView.findViewById(id);
      if (changeGenderButton == null) {
        break missingId;
      }

      id = R.id.change_photo_button;
      LinearLayout changePhotoButton = rootView.findViewById(id);
      if (changePhotoButton == null) {
        break missingId;
      }

      id = R.id.facebook_binding_button;
      RelativeLayout facebookBindingButton = rootView.findViewById(id);
      if (facebookBindingButton == null) {
        break missingId;
      }

      id = R.id.facebook_more_icon;
      ImageView facebookMoreIcon = rootView.findViewById(id);
      if (facebookMoreIcon == null) {
        break missingId;
      }

      id = R.id.facebook_name;
      TextView facebookName = rootView.findViewById(id);
      if (facebookName == null) {
        break missingId;
      }

      id = R.id.facebook_title;
      TextView facebookTitle = rootView.findViewById(id);
      if (facebookTitle == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_more_icon;
      ImageView genderMoreIcon = rootView.findViewById(id);
      if (genderMoreIcon == null) {
        break missingId;
      }

      id = R.id.gender_title;
      TextView genderTitle = rootView.findViewById(id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.id;
      // The local is named id_ because id is already the int that tracks the current lookup.
      TextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.id_button;
      RelativeLayout idButton = rootView.findViewById(id);
      if (idButton == null) {
        break missingId;
      }

      id = R.id.id_hit;
      TextView idHit = rootView.findViewById(id);
      if (idHit == null) {
        break missingId;
      }

      id = R.id.id_title;
      TextView idTitle = rootView.findViewById(id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_button;
      RelativeLayout nameButton = rootView.findViewById(id);
      if (nameButton == null) {
        break missingId;
      }

      id = R.id.name_more_icon;
      ImageView nameMoreIcon = rootView.findViewById(id);
      if (nameMoreIcon == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.wipe_cache_button;
      RelativeLayout wipeCacheButton = rootView.findViewById(id);
      if (wipeCacheButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A root of another type fails here
      // with ClassCastException, even after all twenty-two children were found.
      return new ActivityPersonalInformationBinding((LinearLayout) rootView,
          appliesForTheCancellationButton, appliesForTheCancellationTitle,
          appliesForTheCancellationTitleIcon, avatarIcon, changeGenderButton, changePhotoButton,
          facebookBindingButton, facebookMoreIcon, facebookName, facebookTitle, gender,
          genderMoreIcon, genderTitle, id_, idButton, idHit, idTitle, name, nameButton, nameMoreIcon,
          nameTitle, wipeCacheButton);
    }
    // getResourceName turns the integer into its full resource name. An id absent from the
    // resources would make this call throw Resources.NotFoundException before the message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer. For example, a missing
    // wipe_cache_button yields a message ending in id/wipe_cache_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
