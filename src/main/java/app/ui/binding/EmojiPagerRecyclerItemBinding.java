/*
 * Binds the emoji_pager_recycler_item layout: a RelativeLayout root holding a background
 * RelativeLayout and an ImageView. inflate creates the view tree and delegates to bind, which
 * resolves both children by id before building the instance.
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

public final class EmojiPagerRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final ImageView optionItem;

  public EmojiPagerRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull ImageView optionItem) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.optionItem = optionItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiPagerRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is always the layout root; a manual addView follows
    // only when asked.
    View root = inflater.inflate(R.layout.emoji_pager_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiPagerRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below, with id still
    // set to the view that was not found; background_layout is checked before option_item, so if
    // both are missing only background_layout is reported.
    missingId: {
      id = R.id.background_layout;
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.option_item;
      ImageView optionItem = ViewBindings.findChildViewById(rootView, id);
      if (optionItem == null) {
        break missingId;
      }

      return new EmojiPagerRecyclerItemBinding((RelativeLayout) rootView, backgroundLayout,
          optionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
