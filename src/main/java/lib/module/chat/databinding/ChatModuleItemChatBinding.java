/*
 * Inflates or binds the chat row layout and keeps its two text views in public fields. inflate
 * never attaches during inflation, adds the root to the parent only when asked, and then calls
 * bind. bind looks up the name before the last message and builds the binding only when both
 * exist.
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
 * Holds one row of a chat list: its name and latest message under a LinearLayout root.
 */
public final class ChatModuleItemChatBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView chatName;
    public final TextView chatLastMessage;

    public ChatModuleItemChatBinding(LinearLayout root, TextView chatName, TextView chatLastMessage) {
        this.root = root;
        this.chatName = chatName;
        this.chatLastMessage = chatLastMessage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatModuleItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatModuleItemChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false lets the row use the parent's layout params without joining the parent yet;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_module_item_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view; the root must be a LinearLayout.
     */
    @NonNull
    public static ChatModuleItemChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
          // The name is checked first, so a row missing both views reports the name's ID.
          id = R.id.chat_name;
          TextView chatName = ViewBindings.findChildViewById(rootView, id);
          if (chatName == null) {
            break missingId;
          }

          id = R.id.chat_last_message;
          TextView chatLastMessage = ViewBindings.findChildViewById(rootView, id);
          if (chatLastMessage == null) {
            break missingId;
          }

          // The cast to LinearLayout happens only after both children were found.
          return new ChatModuleItemChatBinding((LinearLayout) rootView, chatName, chatLastMessage);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
