/*
 * Binds the fragment_home_emoji layout: a RelativeLayout root with seven children, four TextViews
 * and three RelativeLayouts. inflate builds the view tree from the layout and passes its root to
 * bind. bind looks up the seven ids in sequence and constructs the binding only when each lookup
 * succeeds; the first failed lookup instead ends in a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltania.cameratranslate.aitranslate.R;

public final class FragmentHomeEmojiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView altText;

  @NonNull
  public final RelativeLayout createEmojiBtn;

  @NonNull
  public final TextView createEmojiHeader;

  @NonNull
  public final TextView emojiLibraryAltText;

  @NonNull
  public final RelativeLayout emojiLibraryBtn;

  @NonNull
  public final TextView emojiLibraryHeader;

  @NonNull
  public final RelativeLayout homeBackBtn;

  public FragmentHomeEmojiBinding(@NonNull RelativeLayout rootView, @NonNull TextView altText,
      @NonNull RelativeLayout createEmojiBtn, @NonNull TextView createEmojiHeader,
      @NonNull TextView emojiLibraryAltText, @NonNull RelativeLayout emojiLibraryBtn,
      @NonNull TextView emojiLibraryHeader, @NonNull RelativeLayout homeBackBtn) {
    this.rootView = rootView;
    this.altText = altText;
    this.createEmojiBtn = createEmojiBtn;
    this.createEmojiHeader = createEmojiHeader;
    this.emojiLibraryAltText = emojiLibraryAltText;
    this.emojiLibraryBtn = emojiLibraryBtn;
    this.emojiLibraryHeader = emojiLibraryHeader;
    this.homeBackBtn = homeBackBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned; the parent still
    // provides layout parameters when non-null.
    View root = inflater.inflate(R.layout.fragment_home_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means inflated and pre-existing views are checked the same way.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEmojiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one exit per missing view; each exit shares the error code below, with
    // id set to whichever lookup last ran.
    missingId: {
      id = R.id.alt_text;
      TextView altText = ViewBindings.findChildViewById(rootView, id);
      if (altText == null) {
        break missingId;
      }

      id = R.id.create_emoji_btn;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than yielding null.
      RelativeLayout createEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (createEmojiBtn == null) {
        break missingId;
      }

      id = R.id.create_emoji_header;
      TextView createEmojiHeader = ViewBindings.findChildViewById(rootView, id);
      if (createEmojiHeader == null) {
        break missingId;
      }

      id = R.id.emoji_library_alt_text;
      TextView emojiLibraryAltText = ViewBindings.findChildViewById(rootView, id);
      if (emojiLibraryAltText == null) {
        break missingId;
      }

      id = R.id.emoji_library_btn;
      RelativeLayout emojiLibraryBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiLibraryBtn == null) {
        break missingId;
      }

      id = R.id.emoji_library_header;
      TextView emojiLibraryHeader = ViewBindings.findChildViewById(rootView, id);
      if (emojiLibraryHeader == null) {
        break missingId;
      }

      id = R.id.home_back_btn;
      RelativeLayout homeBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBackBtn == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; otherwise ClassCastException is thrown.
      return new FragmentHomeEmojiBinding((RelativeLayout) rootView, altText, createEmojiBtn,
          createEmojiHeader, emojiLibraryAltText, emojiLibraryBtn, emojiLibraryHeader, homeBackBtn);
    }
    // Only reached via break, so id is the first of the seven ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
