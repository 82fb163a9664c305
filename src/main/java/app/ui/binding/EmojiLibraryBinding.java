/*
 * Binds the six child views of the emoji / packet options dialog layout to typed fields. Callers
 * either inflate the layout through this class or hand an already inflated root to bind. bind
 * looks up each view by id once, and after that the fields hold direct references, so no further
 * lookups happen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltania.cameratranslate.aitranslate.R;

/**
 * View binding of fragment_new_create_dialog: the emoji / packet options dialog.
 */
public final class EmojiLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView saveLibrary;

  @NonNull
  public final TextView shareLibrary;

  private EmojiLibraryBinding(@NonNull LinearLayout rootView, @NonNull TextView addButton, @NonNull TextView bodyText, @NonNull ImageView emojiImage, @NonNull TextView nameText, @NonNull TextView saveLibrary, @NonNull TextView shareLibrary) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bodyText = bodyText;
    this.emojiImage = emojiImage;
    this.nameText = nameText;
    this.saveLibrary = saveLibrary;
    this.shareLibrary = shareLibrary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, since attaching is done by hand below, so the returned
    // root is always the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_new_create_dialog, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiLibraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; the first id that finds no view breaks out of the block with id
    // still holding that id.
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.emoji_image;
      ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.save_library;
      TextView saveLibrary = ViewBindings.findChildViewById(rootView, id);
      if (saveLibrary == null) {
        break missingId;
      }

      id = R.id.share_library;
      TextView shareLibrary = ViewBindings.findChildViewById(rootView, id);
      if (shareLibrary == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; findChildViewById searches only
      // below the root, never the root itself.
      return new EmojiLibraryBinding((LinearLayout) rootView, addButton, bodyText, emojiImage, nameText, saveLibrary, shareLibrary);
    }
    // Turns the failing id into its resource name, such as one ending in id/emoji_image, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
