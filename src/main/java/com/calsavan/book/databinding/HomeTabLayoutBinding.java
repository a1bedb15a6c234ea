/*
 * Gives typed access to the home_tab_layout views: twenty child views under a RelativeLayout root.
 * They form five groups named discover, library, mine, rank and signIn, and each group has one
 * TextView, one ImageView, one RelativeLayout and one LinearLayout. Both inflate methods inflate
 * the layout and pass the root to bind. bind checks all twenty ids in a fixed order and returns a
 * holder only when every view exists, otherwise throwing with the first missing id.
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

public final class HomeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * In the discover, library and mine groups the fields follow a content, icon, icon-background,
   * total pattern. The rank and signIn groups use Content, Iv, Bg and Layout suffixes for the same
   * four view types.
   */
  @NonNull
  public final TextView discoverContent;

  @NonNull
  public final ImageView discoverIcon;

  @NonNull
  public final RelativeLayout discoverIconBackground;

  @NonNull
  public final LinearLayout discoverTotal;

  @NonNull
  public final TextView libraryContent;

  @NonNull
  public final ImageView libraryIcon;

  @NonNull
  public final RelativeLayout libraryIconBackground;

  @NonNull
  public final LinearLayout libraryTotal;

  @NonNull
  public final TextView mineContent;

  @NonNull
  public final ImageView mineIcon;

  @NonNull
  public final RelativeLayout mineIconBackground;

  @NonNull
  public final LinearLayout mineTotal;

  /**
   * From here on the ids are camelCase, such as rankBg, while the first three groups use
   * snake_case ids, such as discover_icon_background. A field name therefore does not show which
   * id style its lookup uses.
   */
  @NonNull
  public final RelativeLayout rankBg;

  @NonNull
  public final TextView rankContent;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final RelativeLayout signInBg;

  @NonNull
  public final TextView signInContent;

  @NonNull
  public final ImageView signInIv;

  @NonNull
  public final LinearLayout signInLayout;

  /**
   * Twenty-one parameters in five repeating type groups: swapping two same-typed arguments, such
   * as two TextViews, compiles but binds a field to the wrong view. The argument list in bind must
   * keep exactly this order.
   */
  private HomeTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discoverContent, @NonNull ImageView discoverIcon,
      @NonNull RelativeLayout discoverIconBackground, @NonNull LinearLayout discoverTotal,
      @NonNull TextView libraryContent, @NonNull ImageView libraryIcon,
      @NonNull RelativeLayout libraryIconBackground, @NonNull LinearLayout libraryTotal,
      @NonNull TextView mineContent, @NonNull ImageView mineIcon,
      @NonNull RelativeLayout mineIconBackground, @NonNull LinearLayout mineTotal,
      @NonNull RelativeLayout rankBg, @NonNull TextView rankContent, @NonNull ImageView rankIv,
      @NonNull LinearLayout rankLayout, @NonNull RelativeLayout signInBg,
      @NonNull TextView signInContent, @NonNull ImageView signInIv,
      @NonNull LinearLayout signInLayout) {
    this.rootView = rootView;
    this.discoverContent = discoverContent;
    this.discoverIcon = discoverIcon;
    this.discoverIconBackground = discoverIconBackground;
    this.discoverTotal = discoverTotal;
    this.libraryContent = libraryContent;
    this.libraryIcon = libraryIcon;
    this.libraryIconBackground = libraryIconBackground;
    this.libraryTotal = libraryTotal;
    this.mineContent = mineContent;
    this.mineIcon = mineIcon;
    this.mineIconBackground = mineIconBackground;
    this.mineTotal = mineTotal;
    this.rankBg = rankBg;
    this.rankContent = rankContent;
    this.rankIv = rankIv;
    this.rankLayout = rankLayout;
    this.signInBg = signInBg;
    this.signInContent = signInContent;
    this.signInIv = signInIv;
    this.signInLayout = signInLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent only to get matching layout params, and attaching is
    // handled below. A null parent is therefore fine only while attachToParent is false.
    View root = inflater.inflate(R.layout.home_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each of the twenty lookups, so after any break it holds the id that was
    // not found.
    int id;
    missingId: {
      // Lookups follow the field order. When several views are missing, the one earliest in this
      // sequence, starting with discover_content, is the one reported.
      id = R.id.discover_content;
      TextView discoverContent = rootView.findViewById(id);
      if (discoverContent == null) {
        break missingId;
      }

      id = R.id.discover_icon;
      ImageView discoverIcon = rootView.findViewById(id);
      if (discoverIcon == null) {
        break missingId;
      }

      id = R.id.discover_icon_background;
      RelativeLayout discoverIconBackground = rootView.findViewById(id);
      if (discoverIconBackground == null) {
        break missingId;
      }

      id = R.id.discover_total;
      LinearLayout discoverTotal = rootView.findViewById(id);
      if (discoverTotal == null) {
        break missingId;
      }

      id = R.id.library_content;
      TextView libraryContent = rootView.findViewById(id);
      if (libraryContent == null) {
        break missingId;
      }

      id = R.id.library_icon;
      ImageView libraryIcon = rootView.findViewById(id);
      if (libraryIcon == null) {
        break missingId;
      }

      id = R.id.library_icon_background;
      RelativeLayout libraryIconBackground = rootView.findViewById(id);
      if (libraryIconBackground == null) {
        break missingId;
      }

      id = R.id.library_total;
      LinearLayout libraryTotal = rootView.findViewById(id);
      if (libraryTotal == null) {
        break missingId;
      }

      id = R.id.mine_content;
      TextView mineContent = rootView.findViewById(id);
      if (mineContent == null) {
        break missingId;
      }

      id = R.id.mine_icon;
      ImageView mineIcon = rootView.findViewById(id);
      if (mineIcon == null) {
        break missingId;
      }

      id = R.id.mine_icon_background;
      RelativeLayout mineIconBackground = rootView.findViewById(id);
      if (mineIconBackground == null) {
        break missingId;
      }

      id = R.id.mine_total;
      LinearLayout mineTotal = rootView.findViewById(id);
      if (mineTotal == null) {
        break missingId;
      }

      // The switch to camelCase ids starts here with rankBg. A layout that used rank_bg would fail
      // this lookup and throw.
      id = R.id.rankBg;
      RelativeLayout rankBg = rootView.findViewById(id);
      if (rankBg == null) {
        break missingId;
      }

      id = R.id.rankContent;
      TextView rankContent = rootView.findViewById(id);
      if (rankContent == null) {
        break missingId;
      }

      id = R.id.rankIv;
      ImageView rankIv = rootView.findViewById(id);
      if (rankIv == null) {
        break missingId;
      }

      id = R.id.rankLayout;
      LinearLayout rankLayout = rootView.findViewById(id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.signInBg;
      RelativeLayout signInBg = rootView.findViewById(id);
      if (signInBg == null) {
        break missingId;
      }

      id = R.id.signInContent;
      TextView signInContent = rootView.findViewById(id);
      if (signInContent == null) {
        break missingId;
      }

      id = R.id.signInIv;
      ImageView signInIv = rootView.findViewById(id);
      if (signInIv == null) {
        break missingId;
      }

      id = R.id.signInLayout;
      LinearLayout signInLayout = rootView.findViewById(id);
      if (signInLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, or a ClassCastException is thrown before
      // the holder exists.
      return new HomeTabLayoutBinding((RelativeLayout) rootView, discoverContent, discoverIcon,
          discoverIconBackground, discoverTotal, libraryContent, libraryIcon, libraryIconBackground,
          libraryTotal, mineContent, mineIcon, mineIconBackground, mineTotal, rankBg, rankContent,
          rankIv, rankLayout, signInBg, signInContent, signInIv, signInLayout);
    }
    // For example, if only the sign-in icon is absent, id still holds R.id.signInIv and the
    // message ends with com.calsavan.book:id/signInIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
