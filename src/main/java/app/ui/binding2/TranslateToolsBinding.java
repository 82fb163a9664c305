/*
 * Holds typed references to eight AppCompatTextView entries under a LinearLayout root. Only bind
 * is offered, so the view tree must be inflated elsewhere and its root passed in. bind looks each
 * entry up by its btn_* ID in a fixed order and throws a NullPointerException naming the first
 * missing one. Otherwise it returns a holder with every field set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads2.IdRes;

public final class TranslateToolsBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Most field names reorder the ID words; this one comes from IdRes.btn_camera_translate.
     */
    public final AppCompatTextView cameraTranslateButton;
    public final AppCompatTextView chatTranslateButton;
    public final AppCompatTextView conversationTranslateButton;
    /**
     * Bound from IdRes.btn_emoji_maker; the field name does not follow that ID.
     */
    public final AppCompatTextView zenneZaButton;
    public final AppCompatTextView keyboardButton;
    public final AppCompatTextView textTranslateButton;
    public final AppCompatTextView voiceTranslateButton;
    public final AppCompatTextView wallpaperButton;

    public TranslateToolsBinding(LinearLayout root, AppCompatTextView cameraTranslateButton,
        AppCompatTextView chatTranslateButton, AppCompatTextView conversationTranslateButton,
        AppCompatTextView zenneZaButton, AppCompatTextView keyboardButton,
        AppCompatTextView textTranslateButton, AppCompatTextView voiceTranslateButton,
        AppCompatTextView wallpaperButton) {
        // No null checks are made here, so instances built directly can hold nulls, unlike those
        // returned by bind.
        this.root = root;
        this.cameraTranslateButton = cameraTranslateButton;
        this.chatTranslateButton = chatTranslateButton;
        this.conversationTranslateButton = conversationTranslateButton;
        this.zenneZaButton = zenneZaButton;
        this.keyboardButton = keyboardButton;
        this.textTranslateButton = textTranslateButton;
        this.voiceTranslateButton = voiceTranslateButton;
        this.wallpaperButton = wallpaperButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Expects the root of an already inflated tree, since no inflate factory is defined here.
     */
    public static TranslateToolsBinding bind(@NonNull View rootView) {
        int id;
        // id records which lookup is running. If the first three are found but btn_emoji_maker is
        // absent, the block exits with that ID and the message names it.
        missingId: {
          id = IdRes.btn_camera_translate;
          // Each assignment casts to AppCompatTextView, so a view of an unrelated class at that ID
          // throws ClassCastException rather than reaching the null check.
          AppCompatTextView cameraTranslateButton = ViewBindings.findChildViewById(rootView, id);
          if (cameraTranslateButton == null) {
            break missingId;
          }

          id = IdRes.btn_chat_translate;
          AppCompatTextView chatTranslateButton = ViewBindings.findChildViewById(rootView, id);
          if (chatTranslateButton == null) {
            break missingId;
          }

          id = IdRes.btn_conversation_translate;
          AppCompatTextView conversationTranslateButton = ViewBindings.findChildViewById(rootView, id);
          if (conversationTranslateButton == null) {
            break missingId;
          }

          id = IdRes.btn_emoji_maker;
          AppCompatTextView zenneZaButton = ViewBindings.findChildViewById(rootView, id);
          if (zenneZaButton == null) {
            break missingId;
          }

          id = IdRes.btn_keyboard;
          AppCompatTextView keyboardButton = ViewBindings.findChildViewById(rootView, id);
          if (keyboardButton == null) {
            break missingId;
          }

          id = IdRes.btn_text_translate;
          AppCompatTextView textTranslateButton = ViewBindings.findChildViewById(rootView, id);
          if (textTranslateButton == null) {
            break missingId;
          }

          id = IdRes.btn_voice_translate;
          AppCompatTextView voiceTranslateButton = ViewBindings.findChildViewById(rootView, id);
          if (voiceTranslateButton == null) {
            break missingId;
          }

          id = IdRes.btn_wallpaper;
          AppCompatTextView wallpaperButton = ViewBindings.findChildViewById(rootView, id);
          if (wallpaperButton == null) {
            break missingId;
          }

          // Reached only when all eight lookups succeed. The root must be a LinearLayout for the
          // cast.
          return new TranslateToolsBinding((LinearLayout) rootView, cameraTranslateButton,
              chatTranslateButton, conversationTranslateButton, zenneZaButton, keyboardButton,
              textTranslateButton, voiceTranslateButton, wallpaperButton);
        }
        // Resolved only on failure, and only for the one ID that broke the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
