/*
 * Binds the keyboard setup screen: bind finds the back button and the content container under the
 * LinearLayout root, then binds that container through TranslateKeyboardContentMainBinding.bind so
 * this binding carries the nested one. The inflate overloads inflate the screen layout and pass
 * its root to bind.
 */
package com.example.translatekeyboardmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.attrs.IdRes;
import app.keyboard.attrs.LayoutRes;

/**
 * Holds the keyboard setup screen's back button and its content (the steps and the test field)
 * under a LinearLayout root.
 */
public final class TranslateKeyboardActivityMainBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    /**
     * Nested binding whose root is the view with ID layout_content; its own fields give the step
     * buttons, test field and ad container.
     */
    public final TranslateKeyboardContentMainBinding content;

    public TranslateKeyboardActivityMainBinding(LinearLayout root, ImageView backButton,
        TranslateKeyboardContentMainBinding content) {
        this.root = root;
        this.backButton = backButton;
        this.content = content;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TranslateKeyboardActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslateKeyboardActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here so inflate returns the screen's root; the parent only supplies layout
        // params.
        View root = inflater.inflate(LayoutRes.translate_keyboard_activity_main, parent, false);
        if (attachToParent) {
            // Added afterwards so the returned binding still wraps the inflated root.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming img_back or layout_content, whichever is missing first;
     * the root must be a LinearLayout.
     */
    public static TranslateKeyboardActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so breaking out leaves the ID of the first view not
        // found: img_back is checked before layout_content.
        missingId: {
          id = IdRes.img_back;
          ImageView backButton = ViewBindings.findChildViewById(rootView, id);
          if (backButton == null) {
            break missingId;
          }

          id = IdRes.layout_content;
          View content = ViewBindings.findChildViewById(rootView, id);
          if (content == null) {
            break missingId;
          }
          // If a view inside the content block is missing, the nested bind throws from there with
          // its own message, so this method never reaches its own throw for those IDs.
          TranslateKeyboardContentMainBinding binding_content = TranslateKeyboardContentMainBinding.bind(content);

          // The cast throws ClassCastException if the screen's root is not a LinearLayout.
          return new TranslateKeyboardActivityMainBinding((LinearLayout) rootView, backButton, binding_content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
