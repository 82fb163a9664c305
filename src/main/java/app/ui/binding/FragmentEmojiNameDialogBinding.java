/*
 * Exposes the fragment_emoji_name_dialog layout's LinearLayout root with two ImageViews, an
 * EditText and a TextView. inflate creates the tree from the layout and passes the root to bind.
 * bind finds the four children by id and builds an instance only if each is found, else it throws
 * a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltania.cameratranslate.aitranslate.R;

public final class FragmentEmojiNameDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView createdEmoji;

  @NonNull
  public final EditText editNameField;

  @NonNull
  public final ImageView nameCloseBtn;

  @NonNull
  public final TextView saveEmojiBtn;

  public FragmentEmojiNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView createdEmoji, @NonNull EditText editNameField,
      @NonNull ImageView nameCloseBtn, @NonNull TextView saveEmojiBtn) {
    this.rootView = rootView;
    this.createdEmoji = createdEmoji;
    this.editNameField = editNameField;
    this.nameCloseBtn = nameCloseBtn;
    this.saveEmojiBtn = saveEmojiBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the result is the layout root, added to parent below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_emoji_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiNameDialogBinding bind(@NonNull View rootView) {
    int id;
    // Search order is created_emoji, edit_name_field, name_close_btn, save_emoji_btn; the first
    // null result breaks out with id still naming that view.
    missingId: {
      id = R.id.created_emoji;
      ImageView createdEmoji = ViewBindings.findChildViewById(rootView, id);
      if (createdEmoji == null) {
        break missingId;
      }

      id = R.id.edit_name_field;
      EditText editNameField = ViewBindings.findChildViewById(rootView, id);
      if (editNameField == null) {
        break missingId;
      }

      id = R.id.name_close_btn;
      ImageView nameCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (nameCloseBtn == null) {
        break missingId;
      }

      id = R.id.save_emoji_btn;
      TextView saveEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveEmojiBtn == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentEmojiNameDialogBinding((LinearLayout) rootView, createdEmoji, editNameField,
          nameCloseBtn, saveEmojiBtn);
    }
    // Converts the id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
