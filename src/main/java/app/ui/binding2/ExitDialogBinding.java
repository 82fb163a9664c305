/*
 * Holds typed references to the views of the exit dialog layout, so callers do not repeat ID
 * lookups. inflate builds the view tree from LayoutRes.lingua_chat_exit_dialog and hands it to
 * bind. bind finds the ad container and the exit button, and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads2.IdRes;
import app.ads2.LayoutRes;

public final class ExitDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout adLayout;
    public final TextView btnExit;

    public ExitDialogBinding(ConstraintLayout root, LinearLayout adLayout, TextView btnExit) {
        this.root = root;
        this.adLayout = adLayout;
        this.btnExit = btnExit;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so no container supplies layout params to
        // the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout root as the return value, while a
        // non-null parent still supplies layout params. When attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(LayoutRes.lingua_chat_exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExitDialogBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block and skips the constructor. id still holds the
        // ID being searched at that moment; for example, if only the button is absent, it holds
        // IdRes.btn_exit.
        missingId: {
          id = IdRes.ad_layout;
          LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
          if (adLayout == null) {
            break missingId;
          }

          id = IdRes.btn_exit;
          TextView btnExit = ViewBindings.findChildViewById(rootView, id);
          if (btnExit == null) {
            break missingId;
          }

          // The cast assumes the layout root is a ConstraintLayout; any other root type throws
          // ClassCastException.
          return new ExitDialogBinding((ConstraintLayout) rootView, adLayout, btnExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
