/*
 * Binds the views of a larger list item rooted in a RelativeLayout, keeping fourteen required
 * children, including a nested BaseRecyclerView, in final fields. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing view to bind. Both paths end in
 * bind, the only caller of the constructor. bind searches every id in a fixed order and throws on
 * the first that is absent, so an instance exists only once all fourteen views were found.
 */
package com.calsavan.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsavan.book.R;
import com.calsavan.book.base.baseview.BaseRecyclerView;
import com.calsavan.book.view.CircleImageView;

public final class ItemViewFourRecommendationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView authorIv;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final RelativeLayout bookLayout;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final RelativeLayout bookNameLayout;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView likes;

  @NonNull
  public final CircleImageView oneCover;

  @NonNull
  public final BaseRecyclerView secondRecommendationListView;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  /**
   * Found by id rather than taken from the root. Since findViewById also tests the view it is
   * called on, this may be the root itself or any descendant carrying that id.
   */
  @NonNull
  public final RelativeLayout total;

  @NonNull
  public final TextView tvBookName;

  private ItemViewFourRecommendationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView author, @NonNull ImageView authorIv, @NonNull ImageView bookIcon,
      @NonNull RelativeLayout bookLayout, @NonNull TextView bookName,
      @NonNull RelativeLayout bookNameLayout, @NonNull TextView introduction,
      @NonNull TextView likes, @NonNull CircleImageView oneCover,
      @NonNull BaseRecyclerView secondRecommendationListView, @NonNull TextView tags,
      @NonNull TextView title, @NonNull RelativeLayout total, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.author = author;
    this.authorIv = authorIv;
    this.bookIcon = bookIcon;
    this.bookLayout = bookLayout;
    this.bookName = bookName;
    this.bookNameLayout = bookNameLayout;
    this.introduction = introduction;
    this.likes = likes;
    this.oneCover = oneCover;
    this.secondRecommendationListView = secondRecommendationListView;
    this.tags = tags;
    this.title = title;
    this.total = total;
    this.tvBookName = tvBookName;
  }

  /**
   * Narrows ViewBinding's View return type so callers get the RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFourRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFourRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout_ attributes become layout params
    // for it. Attaching is left to the addView call, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_four_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFourRecommendationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only success path: each null lookup breaks out with id set to the
    // id just tried. For example, if authorIv is missing, author was found first, id is
    // R.id.authorIv, and the exception names that resource.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.authorIv;
      ImageView authorIv = rootView.findViewById(id);
      if (authorIv == null) {
        break missingId;
      }

      id = R.id.bookIcon;
      ImageView bookIcon = rootView.findViewById(id);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.bookLayout;
      RelativeLayout bookLayout = rootView.findViewById(id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.bookName;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.bookNameLayout;
      RelativeLayout bookNameLayout = rootView.findViewById(id);
      if (bookNameLayout == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = rootView.findViewById(id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = rootView.findViewById(id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.oneCover;
      CircleImageView oneCover = rootView.findViewById(id);
      if (oneCover == null) {
        break missingId;
      }

      // The nested list is required like any text view. A layout without it makes bind throw
      // before any binding exists, so callers never receive a half-filled instance.
      id = R.id.second_recommendation_list_view;
      BaseRecyclerView secondRecommendationListView = rootView.findViewById(id);
      if (secondRecommendationListView == null) {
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

      id = R.id.total;
      RelativeLayout total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException, not the missing-view exception.
      return new ItemViewFourRecommendationBinding((RelativeLayout) rootView, author, authorIv,
          bookIcon, bookLayout, bookName, bookNameLayout, introduction, likes, oneCover,
          secondRecommendationListView, tags, title, total, tvBookName);
    }
    // Only reached after a break. getResourceName turns the int id into its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
