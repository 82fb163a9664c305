/*
 * Binds the chat_module_activity_language_pick layout. inflate creates the tree, and bind finds
 * the source spinner, target spinner and continue button below the LinearLayout root. The fields
 * are public and final, so callers read them directly, for example to fill the spinners and listen
 * to the button.
 */
package lib.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.chat.R;

/**
 * Holds the chat language screen's two language lists and continue button under a LinearLayout root.
 */
public final class ChatModuleActivityLanguagePickBinding implements ViewBinding {
    public final LinearLayout root;
    public final Spinner sourceSpinner;
    public final Spinner targetSpinner;
    public final Button continueButton;

    /**
     * Unlike bind, the public constructor does no lookups or checks, so a binding built with it
     * directly can hold null views.
     */
    public ChatModuleActivityLanguagePickBinding(LinearLayout root, Spinner sourceSpinner, Spinner targetSpinner, Button continueButton) {
        this.root = root;
        this.sourceSpinner = sourceSpinner;
        this.targetSpinner = targetSpinner;
        this.continueButton = continueButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatModuleActivityLanguagePickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatModuleActivityLanguagePickBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so the inflater returns the layout's root and not parent. The
        // manual addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_module_activity_language_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view; the root must be a LinearLayout.
     */
    @NonNull
    public static ChatModuleActivityLanguagePickBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in the order source, target, continue. id always holds the one being
        // checked, so a break leaves the first absent id.
        missingId: {
          id = R.id.source_spinner;
          Spinner sourceSpinner = ViewBindings.findChildViewById(rootView, id);
          if (sourceSpinner == null) {
            break missingId;
          }

          id = R.id.target_spinner;
          Spinner targetSpinner = ViewBindings.findChildViewById(rootView, id);
          if (targetSpinner == null) {
            break missingId;
          }

          id = R.id.continue_button;
          Button continueButton = ViewBindings.findChildViewById(rootView, id);
          if (continueButton == null) {
            break missingId;
          }

          return new ChatModuleActivityLanguagePickBinding((LinearLayout) rootView, sourceSpinner, targetSpinner, continueButton);
        }
        // Turns the id left after the break into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
