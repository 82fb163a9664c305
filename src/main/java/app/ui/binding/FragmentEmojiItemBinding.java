/*
 * Binds the fragment_emoji_item layout, a FrameLayout root with a single RecyclerView. inflate
 * builds the tree and hands the root to bind, which requires the RecyclerView and otherwise throws
 * a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltania.cameratranslate.aitranslate.R;

public final class FragmentEmojiItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView optionRecyclerview;

  public FragmentEmojiItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView optionRecyclerview) {
    this.rootView = rootView;
    this.optionRecyclerview = optionRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below attaches it only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiItemBinding bind(@NonNull View rootView) {
    // With one required child there is no labeled block; the check below throws directly.
    int id = R.id.option_recyclerview;
    RecyclerView optionRecyclerview = ViewBindings.findChildViewById(rootView, id);
    if (optionRecyclerview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new FragmentEmojiItemBinding((FrameLayout) rootView, optionRecyclerview);
  }
}
