/*
 * Keeps typed references to the root and three child views of the activity_emoji_main layout.
 * inflate builds the view tree from the layout and passes its root to bind. bind looks each child
 * up by id and either returns a new instance or throws a NullPointerException naming the id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.eltania.cameratranslate.aitranslate.R;

public final class ActivityEmojiMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout emojiAdContainer;

  @NonNull
  public final Toolbar toolbar;

  public ActivityEmojiMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout emojiAdContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.emojiAdContainer = emojiAdContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root itself; attaching is done by
    // hand below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_emoji_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.emoji_ad_container;
      LinearLayout emojiAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiAdContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityEmojiMainBinding((ConstraintLayout) rootView, appbarLayout,
          emojiAdContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
