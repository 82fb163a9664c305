/*
 * Inflates or binds the translate chat layout and keeps its five child views in public final
 * fields. Both inflate overloads inflate the layout without attaching it, add the root to the
 * parent themselves when asked, and pass the root to bind. bind looks the children up in layout
 * order and builds the binding only when every lookup succeeds, so an instance returned by bind
 * never holds a null view.
 */
package lib.module.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lib.module.chat.R;

/**
 * Holds a chat's message list, the input field and its translate, speak and send buttons under a LinearLayout root.
 */
public final class ChatModuleFragmentTranslateBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView messagesRecyclerView;
    public final EditText inputText;
    public final Button translateButton;
    public final Button speakButton;
    public final Button sendButton;

    public ChatModuleFragmentTranslateBinding(LinearLayout root, RecyclerView messagesRecyclerView, EditText inputText, Button translateButton, Button speakButton, Button sendButton) {
        this.root = root;
        this.messagesRecyclerView = messagesRecyclerView;
        this.inputText = inputText;
        this.translateButton = translateButton;
        this.speakButton = speakButton;
        this.sendButton = sendButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatModuleFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatModuleFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false lets the inflater use the parent's layout
        // params, while the attach is left to the next step; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.chat_module_fragment_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view; the root must be a LinearLayout.
     */
    @NonNull
    public static ChatModuleFragmentTranslateBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the ID just
        // searched, and the code after the block names that ID; success returns from inside the
        // block.
        missingId: {
          // Lookups run in this order and stop at the first miss: if both the list and the send
          // button are missing, only the list's ID is reported.
          id = R.id.messages_recycler_view;
          RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
          if (messagesRecyclerView == null) {
            break missingId;
          }

          id = R.id.input_text;
          EditText inputText = ViewBindings.findChildViewById(rootView, id);
          if (inputText == null) {
            break missingId;
          }

          id = R.id.translate_button;
          Button translateButton = ViewBindings.findChildViewById(rootView, id);
          if (translateButton == null) {
            break missingId;
          }

          id = R.id.speak_button;
          Button speakButton = ViewBindings.findChildViewById(rootView, id);
          if (speakButton == null) {
            break missingId;
          }

          id = R.id.send_button;
          Button sendButton = ViewBindings.findChildViewById(rootView, id);
          if (sendButton == null) {
            break missingId;
          }

          // The root cast runs last, so a root that is not a LinearLayout fails with
          // ClassCastException only after all five children were found.
          return new ChatModuleFragmentTranslateBinding((LinearLayout) rootView, messagesRecyclerView, inputText, translateButton, speakButton, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
