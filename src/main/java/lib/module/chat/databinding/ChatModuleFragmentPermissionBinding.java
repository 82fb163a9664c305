/*
 * Binds the chat_module_fragment_permission layout. inflate builds it, and bind looks up the close
 * button, description text, action button and ad container below the LinearLayout root, in that
 * order, then stores them in public final fields. A binding from bind has every view present; one
 * from the public constructor has only what was passed.
 */
package lib.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.chat.R;

/**
 * Holds the notification-access screen's close and action buttons, text and ad container under a LinearLayout root.
 */
public final class ChatModuleFragmentPermissionBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button closeButton;
    public final TextView descriptionText;
    public final Button actionButton;
    public final FrameLayout adContainer;

    public ChatModuleFragmentPermissionBinding(LinearLayout root, Button closeButton, TextView descriptionText, Button actionButton, FrameLayout adContainer) {
        this.root = root;
        this.closeButton = closeButton;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.adContainer = adContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatModuleFragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves attachment to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatModuleFragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout's own root rather than parent, so bind
        // gets the right view. addView then requires a non-null parent.
        View root = inflater.inflate(R.layout.chat_module_fragment_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view; the root must be a LinearLayout.
     */
    @NonNull
    public static ChatModuleFragmentPermissionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so at a break it names the first missing view, e.g.
        // description_text when only the close button exists.
        missingId: {
          id = R.id.close_button;
          Button closeButton = ViewBindings.findChildViewById(rootView, id);
          if (closeButton == null) {
            break missingId;
          }

          id = R.id.description_text;
          TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
          if (descriptionText == null) {
            break missingId;
          }

          id = R.id.action_button;
          Button actionButton = ViewBindings.findChildViewById(rootView, id);
          if (actionButton == null) {
            break missingId;
          }

          id = R.id.ad_container;
          FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
          if (adContainer == null) {
            break missingId;
          }

          return new ChatModuleFragmentPermissionBinding((LinearLayout) rootView, closeButton, descriptionText, actionButton, adContainer);
        }
        // Reached only by break. The resource name replaces the bare integer in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
