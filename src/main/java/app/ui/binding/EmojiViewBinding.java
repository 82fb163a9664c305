/*
 * Binds the emoji_view layout, whose root is itself an ImageView with no children to look up, so
 * bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltania.cameratranslate.aitranslate.R;

public final class EmojiViewBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public EmojiViewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoji_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiViewBinding bind(@NonNull View rootView) {
    // The check is explicit because the parameter annotation alone does not stop a null from being
    // passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ImageView.
    return new EmojiViewBinding((ImageView) rootView);
  }
}
