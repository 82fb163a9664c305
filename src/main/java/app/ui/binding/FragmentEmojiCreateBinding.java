/*
 * Holds references to the fragment_emoji_create layout's LinearLayout root and eight children:
 * image views, layout containers, a ViewPager2 and a TabLayout. inflate turns the layout into a
 * view tree and passes its root to bind. bind looks up the eight ids one after another, stopping
 * at the first absent one with a NullPointerException that names it. Only a complete set reaches
 * the constructor, so a caller that catches the exception gets no partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.eltania.cameratranslate.aitranslate.R;

public final class FragmentEmojiCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout baseEmojiImg;

  @NonNull
  public final ImageView doneBtn;

  @NonNull
  public final LinearLayout doneLayout;

  @NonNull
  public final ViewPager2 emojiPager;

  @NonNull
  public final ConstraintLayout emojiTempLayout;

  @NonNull
  public final TabLayout homePagerTab;

  @NonNull
  public final ImageView resetBtn;

  @NonNull
  public final ImageView shadowEmoji;

  public FragmentEmojiCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout baseEmojiImg, @NonNull ImageView doneBtn,
      @NonNull LinearLayout doneLayout, @NonNull ViewPager2 emojiPager,
      @NonNull ConstraintLayout emojiTempLayout, @NonNull TabLayout homePagerTab,
      @NonNull ImageView resetBtn, @NonNull ImageView shadowEmoji) {
    this.rootView = rootView;
    this.baseEmojiImg = baseEmojiImg;
    this.doneBtn = doneBtn;
    this.doneLayout = doneLayout;
    this.emojiPager = emojiPager;
    this.emojiTempLayout = emojiTempLayout;
    this.homePagerTab = homePagerTab;
    this.resetBtn = resetBtn;
    this.shadowEmoji = shadowEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root; the parent, if any,
    // supplies layout parameters and receives the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emoji_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, base_emoji_img first and shadow_emoji last; since id is
    // reassigned before each search, a break leaves it pointing at the failing view.
    missingId: {
      id = R.id.base_emoji_img;
      RelativeLayout baseEmojiImg = ViewBindings.findChildViewById(rootView, id);
      if (baseEmojiImg == null) {
        break missingId;
      }

      id = R.id.done_btn;
      ImageView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.done_layout;
      LinearLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.emoji_pager;
      // findChildViewById is generic, so a view of another type under this id fails with
      // ClassCastException at this assignment rather than returning null.
      ViewPager2 emojiPager = ViewBindings.findChildViewById(rootView, id);
      if (emojiPager == null) {
        break missingId;
      }

      id = R.id.emoji_temp_layout;
      ConstraintLayout emojiTempLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiTempLayout == null) {
        break missingId;
      }

      id = R.id.home_pager_tab;
      TabLayout homePagerTab = ViewBindings.findChildViewById(rootView, id);
      if (homePagerTab == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      ImageView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.shadow_emoji;
      ImageView shadowEmoji = ViewBindings.findChildViewById(rootView, id);
      if (shadowEmoji == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; a differently rooted layout throws
      // ClassCastException.
      return new FragmentEmojiCreateBinding((LinearLayout) rootView, baseEmojiImg, doneBtn,
          doneLayout, emojiPager, emojiTempLayout, homePagerTab, resetBtn, shadowEmoji);
    }
    // Runs only after a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
