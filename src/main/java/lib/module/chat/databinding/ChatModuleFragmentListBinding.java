/*
 * Binds the chat_module_fragment_list layout. bind finds the chat RecyclerView and the empty-state
 * text below the FrameLayout root and returns them in public final fields.
 */
package lib.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.chat.R;

/**
 * Holds a chat list and the text shown while it is empty under a FrameLayout root.
 */
public final class ChatModuleFragmentListBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView chatList;
    public final TextView emptyText;

    /**
     * Does no lookups, so a binding built here directly holds whatever views it is given, null
     * included.
     */
    public ChatModuleFragmentListBinding(FrameLayout root, RecyclerView chatList, TextView emptyText) {
        this.root = root;
        this.chatList = chatList;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatModuleFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatModuleFragmentListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns this layout's root for bind. The view is added
        // to parent only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.chat_module_fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view; the root must be a FrameLayout.
     */
    @NonNull
    public static ChatModuleFragmentListBinding bind(@NonNull View rootView) {
        int id;
        // chat_list is checked first, so when both views are absent the message names chat_list;
        // id keeps the last id tried.
        missingId: {
          id = R.id.chat_list;
          RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
          if (chatList == null) {
            break missingId;
          }

          id = R.id.empty_text;
          TextView emptyText = ViewBindings.findChildViewById(rootView, id);
          if (emptyText == null) {
            break missingId;
          }

          return new ChatModuleFragmentListBinding((FrameLayout) rootView, chatList, emptyText);
        }
        // Built from the id at which the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
