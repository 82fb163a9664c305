/*
 * Inflates or binds the loading row layout and keeps its progress bar in a public field. inflate
 * inflates without attaching, adds the root to the parent only when asked, and passes it to bind,
 * which requires the progress bar before it builds the binding.
 */
package lib.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.chat.R;

/**
 * Holds the list footer's progress bar under a LinearLayout root.
 */
public final class ChatModuleItemLoadingBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar loadingProgress;

    public ChatModuleItemLoadingBinding(LinearLayout root, ProgressBar loadingProgress) {
        this.root = root;
        this.loadingProgress = loadingProgress;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatModuleItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatModuleItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false gives the root the parent's layout params while leaving attachment to the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_module_item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view; the root must be a LinearLayout.
     */
    @NonNull
    public static ChatModuleItemLoadingBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any failure reports the progress bar's ID.
        missingId: {
          id = R.id.loading_progress;
          ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
          if (loadingProgress == null) {
            break missingId;
          }

          // The cast to LinearLayout is checked only here, after the lookup succeeded.
          return new ChatModuleItemLoadingBinding((LinearLayout) rootView, loadingProgress);
        }
        // getResourceName turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
