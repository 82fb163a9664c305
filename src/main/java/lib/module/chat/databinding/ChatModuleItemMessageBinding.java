/*
 * Inflates or binds the chat message layout and keeps its three text views in public fields.
 * inflate inflates without attaching, adds the root to the parent only when asked, and hands it to
 * bind. bind finds the sender, text and translation views in that order and builds the binding
 * only if all three exist.
 */
package lib.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.chat.R;

/**
 * Holds one chat message: sender, text and its translation under a LinearLayout root.
 */
public final class ChatModuleItemMessageBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView messageSender;
    public final TextView messageText;
    public final TextView messageTranslation;

    public ChatModuleItemMessageBinding(LinearLayout root, TextView messageSender, TextView messageText, TextView messageTranslation) {
        this.root = root;
        this.messageSender = messageSender;
        this.messageText = messageText;
        this.messageTranslation = messageTranslation;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatModuleItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatModuleItemMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false lets the root take the parent's layout params while attachment waits for
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.chat_module_item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view; the root must be a LinearLayout.
     */
    @NonNull
    public static ChatModuleItemMessageBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID searched, so a break from this labeled block carries the
        // missing view's ID to the code after it.
        missingId: {
          // Order matters for the report: a layout that lacks both the text and the translation
          // views names only message_text.
          id = R.id.message_sender;
          TextView messageSender = ViewBindings.findChildViewById(rootView, id);
          if (messageSender == null) {
            break missingId;
          }

          id = R.id.message_text;
          TextView messageText = ViewBindings.findChildViewById(rootView, id);
          if (messageText == null) {
            break missingId;
          }

          id = R.id.message_translation;
          TextView messageTranslation = ViewBindings.findChildViewById(rootView, id);
          if (messageTranslation == null) {
            break missingId;
          }

          // Reached only when all three lookups succeeded; the root cast can still fail if the
          // root is not a LinearLayout.
          return new ChatModuleItemMessageBinding((LinearLayout) rootView, messageSender, messageText, messageTranslation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
