/*
 * Wraps the emoji_listing_item layout, a RelativeLayout root with one ImageView child. inflate
 * builds the tree and hands the root to bind, which requires that child and throws a
 * NullPointerException with its resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltania.cameratranslate.aitranslate.R;

public final class EmojiListingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView emojiIcons;

  public EmojiListingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emojiIcons) {
    this.rootView = rootView;
    this.emojiIcons = emojiIcons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the root is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.emoji_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiListingItemBinding bind(@NonNull View rootView) {
    int id = R.id.emoji_icons;
    ImageView emojiIcons = ViewBindings.findChildViewById(rootView, id);
    if (emojiIcons == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
    return new EmojiListingItemBinding((RelativeLayout) rootView, emojiIcons);
  }
}
