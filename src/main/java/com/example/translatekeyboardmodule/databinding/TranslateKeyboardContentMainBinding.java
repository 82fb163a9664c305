/*
 * Binds the content block of the keyboard setup screen. bind looks up twelve child views under a
 * LinearLayout root in a fixed order and passes them with the root to the constructor; it stops at
 * the first ID not found. This class is built only through bind from a view that is already
 * inflated, as TranslateKeyboardActivityMainBinding does with its layout_content child.
 */
package com.example.translatekeyboardmodule.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.attrs.IdRes;

/**
 * The content block (layout_content) of the keyboard setup screen: the two step buttons with
 * their icons and the next button (set_layout), the test field with copy, share and close
 * (test_layout), and the native ad container.
 */
public final class TranslateKeyboardContentMainBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout.
     */
    public final LinearLayout root;
    public final LinearLayout setLayout;
    /**
     * Found by ID btn_enable; the field names here differ from their IDs, so changing an ID in the
     * layout means editing the matching lookup in bind.
     */
    public final LinearLayout enableKeyboardButton;
    public final ImageView enableKeyboardIcon;
    /**
     * Found by ID btn_switch, with its icon under img_switch_keyboard.
     */
    public final LinearLayout setDefaultKeyboardButton;
    public final ImageView setDefaultKeyboardIcon;
    /**
     * Found by ID keyboard_next_btn.
     */
    public final TextView nextButton;
    public final LinearLayout testLayout;
    /**
     * Found by ID text_field, inside the test_layout part of the block.
     */
    public final EditText testInput;
    public final TextView copyButton;
    public final TextView shareButton;
    /**
     * Found by ID try_back_btn.
     */
    public final ImageView closeButton;
    /**
     * Found by ID native_layout.
     */
    public final FrameLayout nativeLayout;

    public TranslateKeyboardContentMainBinding(LinearLayout root, LinearLayout setLayout,
        LinearLayout enableKeyboardButton, ImageView enableKeyboardIcon,
        LinearLayout setDefaultKeyboardButton, ImageView setDefaultKeyboardIcon, TextView nextButton,
        LinearLayout testLayout, EditText testInput, TextView copyButton, TextView shareButton,
        ImageView closeButton, FrameLayout nativeLayout) {
        this.root = root;
        this.setLayout = setLayout;
        this.enableKeyboardButton = enableKeyboardButton;
        this.enableKeyboardIcon = enableKeyboardIcon;
        this.setDefaultKeyboardButton = setDefaultKeyboardButton;
        this.setDefaultKeyboardIcon = setDefaultKeyboardIcon;
        this.nextButton = nextButton;
        this.testLayout = testLayout;
        this.testInput = testInput;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.nativeLayout = nativeLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first missing view; the root must be a LinearLayout.
     */
    public static TranslateKeyboardContentMainBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before looking it up, so after a break id names the first
        // missing view; the order is the step views, then the next button, then the test views,
        // then the ad container.
        missingId: {
          id = IdRes.set_layout;
          // ViewBindings.findChildViewById searches the root's children and their descendants, so
          // views nested inside set_layout or test_layout are found straight from the root without
          // going through their containers.
          LinearLayout setLayout = ViewBindings.findChildViewById(rootView, id);
          if (setLayout == null) {
            break missingId;
          }

          id = IdRes.btn_enable;
          // The root itself is never matched, only its descendants, so the root's own ID plays no
          // part in these lookups.
          LinearLayout enableKeyboardButton = ViewBindings.findChildViewById(rootView, id);
          if (enableKeyboardButton == null) {
            break missingId;
          }

          id = IdRes.img_enable_keyboard;
          ImageView enableKeyboardIcon = ViewBindings.findChildViewById(rootView, id);
          if (enableKeyboardIcon == null) {
            break missingId;
          }

          id = IdRes.btn_switch;
          LinearLayout setDefaultKeyboardButton = ViewBindings.findChildViewById(rootView, id);
          if (setDefaultKeyboardButton == null) {
            break missingId;
          }

          id = IdRes.img_switch_keyboard;
          ImageView setDefaultKeyboardIcon = ViewBindings.findChildViewById(rootView, id);
          if (setDefaultKeyboardIcon == null) {
            break missingId;
          }

          id = IdRes.keyboard_next_btn;
          TextView nextButton = ViewBindings.findChildViewById(rootView, id);
          if (nextButton == null) {
            break missingId;
          }

          // The test views are checked after all step views; for example, if both btn_switch and
          // text_field are absent, the exception names btn_switch.
          id = IdRes.test_layout;
          LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
          if (testLayout == null) {
            break missingId;
          }

          id = IdRes.text_field;
          EditText testInput = ViewBindings.findChildViewById(rootView, id);
          if (testInput == null) {
            break missingId;
          }

          id = IdRes.copy_text_btn;
          TextView copyButton = ViewBindings.findChildViewById(rootView, id);
          if (copyButton == null) {
            break missingId;
          }

          id = IdRes.share_text_btn;
          TextView shareButton = ViewBindings.findChildViewById(rootView, id);
          if (shareButton == null) {
            break missingId;
          }

          id = IdRes.try_back_btn;
          ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
          if (closeButton == null) {
            break missingId;
          }

          id = IdRes.native_layout;
          // Last lookup; reaching the constructor call means all twelve views were found.
          FrameLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
          if (nativeLayout == null) {
            break missingId;
          }

          // The cast throws ClassCastException when the root passed in is not a LinearLayout, even
          // if every child was found.
          return new TranslateKeyboardContentMainBinding((LinearLayout) rootView, setLayout,
              enableKeyboardButton, enableKeyboardIcon, setDefaultKeyboardButton,
              setDefaultKeyboardIcon, nextButton, testLayout, testInput, copyButton, shareButton,
              closeButton, nativeLayout);
        }
        // Turns the integer ID into its "package:id/name" text for the exception message, e.g. a
        // missing copy_text_btn gives a message ending in ":id/copy_text_btn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
