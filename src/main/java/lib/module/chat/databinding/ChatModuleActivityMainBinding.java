/*
 * Binds the chat_module_activity_main layout. inflate builds it, and bind looks up the toolbar
 * row, back button, title text, fragment container and ad container below the ConstraintLayout
 * root, in that order. bind throws NullPointerException with the resource name of the first view
 * not found. It casts the root to ConstraintLayout, so a layout with another root type fails with
 * ClassCastException. Callers reach each view through a public final field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.chat.R;

/**
 * Holds the chat host's toolbar, nav host container and ad container under a ConstraintLayout root.
 */
public final class ChatModuleActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout layoutToolbar;
    public final Button buttonBack;
    public final TextView textTitle;
    public final FragmentContainerView fragmentChatContainer;
    public final FrameLayout adContainer;

    /**
     * Public and unchecked. Only bind makes sure every view was found, and calling the constructor
     * directly skips that.
     */
    public ChatModuleActivityMainBinding(ConstraintLayout root, LinearLayout layoutToolbar, Button buttonBack, TextView textTitle, FragmentContainerView fragmentChatContainer, FrameLayout adContainer) {
        this.root = root;
        this.layoutToolbar = layoutToolbar;
        this.buttonBack = buttonBack;
        this.textTitle = textTitle;
        this.fragmentChatContainer = fragmentChatContainer;
        this.adContainer = adContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatModuleActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatModuleActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater hands back the layout's root. Passing true would
        // return parent, and bind would then search from the wrong view. A true attachToParent
        // with a null parent fails in addView.
        View root = inflater.inflate(R.layout.chat_module_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatModuleActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out with id still naming it, and the views after it are not
        // searched.
        missingId: {
          id = R.id.layout_toolbar;
          LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
          if (layoutToolbar == null) {
            break missingId;
          }

          id = R.id.button_back;
          Button buttonBack = ViewBindings.findChildViewById(rootView, id);
          if (buttonBack == null) {
            break missingId;
          }

          id = R.id.text_title;
          TextView textTitle = ViewBindings.findChildViewById(rootView, id);
          if (textTitle == null) {
            break missingId;
          }

          id = R.id.fragment_chat_container;
          FragmentContainerView fragmentChatContainer = ViewBindings.findChildViewById(rootView, id);
          if (fragmentChatContainer == null) {
            break missingId;
          }

          id = R.id.ad_container;
          FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
          if (adContainer == null) {
            break missingId;
          }

          return new ChatModuleActivityMainBinding((ConstraintLayout) rootView, layoutToolbar, buttonBack, textTitle, fragmentChatContainer, adContainer);
        }
        // Reached only by break. getResourceName gives the package:type/entry form of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
