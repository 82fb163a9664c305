/*
 * Binds layout_result_actions, a LinearLayout row of four ImageButtons, to typed fields.
 * LayoutCameraResultBinding uses it as a nested binding by passing its actions view to bind, and
 * it can also be inflated on its own through inflate, which delegates to bind. bind finds the
 * buttons by id in order and throws with the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltania.cameratranslate.aitranslate.R;

/**
 * View binding of layout_result_actions: favourite, copy, share and delete buttons of a result.
 */
public final class LayoutResultActionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton copyButton;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ImageButton favoriteButton;

    @NonNull
    public final ImageButton shareButton;

    private LayoutResultActionsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton copyButton, @NonNull ImageButton deleteButton, @NonNull ImageButton favoriteButton, @NonNull ImageButton shareButton) {
        this.rootView = rootView;
        this.copyButton = copyButton;
        this.deleteButton = deleteButton;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutResultActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // This form uses no parent and no attach, so layout params written on the XML root are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutResultActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_result_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutResultActionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run copy_button, delete_button, favorite_button, share_button, and id always
        // holds the last one tried; with favorite_button missing, the exception names
        // favorite_button and share_button goes unchecked.
        missingId: {
            id = R.id.copy_button;
            ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.delete_button;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.favorite_button;
            ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, including when this binds the actions view
            // inside the camera result layout.
            return new LayoutResultActionsBinding((LinearLayout) rootView, copyButton, deleteButton, favoriteButton, shareButton);
        }
        // getResourceName turns the int id into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
