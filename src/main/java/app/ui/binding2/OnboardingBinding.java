/*
 * Holds typed references to eleven views of an onboarding layout: a next-button card with its
 * label, a background image and a step image, a bottom container, two Lottie animation views, a
 * ViewSwitcher with an image looked up under a related ID, and title and description texts. Only
 * bind is offered, so the caller must inflate the layout elsewhere and pass its root, which must
 * be a ConstraintLayout. bind looks up each child in a fixed order and throws a
 * NullPointerException naming the first absent ID. No partly bound instance is ever returned.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import app.ads2.IdRes;

public final class OnboardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Typed as MaterialCardView, so this field reaches the card itself. The label text inside is
     * reached through onboardingTxtBtnNext.
     */
    public final MaterialCardView onboardingBtnNext;
    public final ImageView onboardingImgBg;
    public final ImageView onboardingImgInsideSwitcher;
    public final LinearLayout onboardingLayoutBottom;
    public final LottieAnimationView onboardingLottieExtra;
    public final LottieAnimationView onboardingLottieTop;
    /**
     * The switcher and onboardingImgInsideSwitcher are bound as separate fields. Each is found by
     * its own ID, not through the switcher's child list.
     */
    public final ViewSwitcher onboardingSwitcherTop;
    public final TextView onboardingTxtBtnNext;
    public final TextView onboardingTxtDesc;
    public final TextView onboardingTxtTitle;
    /**
     * The name follows the resource IdRes.onobarding_img_step exactly as it is spelled.
     */
    public final ImageView onobardingImgStep;

    public OnboardingBinding(ConstraintLayout root, MaterialCardView onboardingBtnNext,
        ImageView onboardingImgBg, ImageView onboardingImgInsideSwitcher,
        LinearLayout onboardingLayoutBottom, LottieAnimationView onboardingLottieExtra,
        LottieAnimationView onboardingLottieTop, ViewSwitcher onboardingSwitcherTop,
        TextView onboardingTxtBtnNext, TextView onboardingTxtDesc, TextView onboardingTxtTitle,
        ImageView onobardingImgStep) {
        // No null checks are made here. bind is the path that guarantees every field is non-null.
        this.root = root;
        this.onboardingBtnNext = onboardingBtnNext;
        this.onboardingImgBg = onboardingImgBg;
        this.onboardingImgInsideSwitcher = onboardingImgInsideSwitcher;
        this.onboardingLayoutBottom = onboardingLayoutBottom;
        this.onboardingLottieExtra = onboardingLottieExtra;
        this.onboardingLottieTop = onboardingLottieTop;
        this.onboardingSwitcherTop = onboardingSwitcherTop;
        this.onboardingTxtBtnNext = onboardingTxtBtnNext;
        this.onboardingTxtDesc = onboardingTxtDesc;
        this.onboardingTxtTitle = onboardingTxtTitle;
        this.onobardingImgStep = onobardingImgStep;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Needs the root of a view tree that has already been inflated, since no inflate factory
     * exists for this layout here.
     */
    public static OnboardingBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup and breaks on null. For example, if the first five
        // views exist but onboarding_lottie_top does not, id holds IdRes.onboarding_lottie_top
        // when the block exits, and the message names it.
        missingId: {
          id = IdRes.onboarding_btn_next;
          MaterialCardView onboardingBtnNext = ViewBindings.findChildViewById(rootView, id);
          if (onboardingBtnNext == null) {
            break missingId;
          }

          id = IdRes.onboarding_img_bg;
          ImageView onboardingImgBg = ViewBindings.findChildViewById(rootView, id);
          if (onboardingImgBg == null) {
            break missingId;
          }

          // Looked up from the root like the others, so it is found wherever it sits in the tree.
          id = IdRes.onboarding_img_inside_switcher;
          ImageView onboardingImgInsideSwitcher = ViewBindings.findChildViewById(rootView, id);
          if (onboardingImgInsideSwitcher == null) {
            break missingId;
          }

          id = IdRes.onboarding_layout_bottom;
          LinearLayout onboardingLayoutBottom = ViewBindings.findChildViewById(rootView, id);
          if (onboardingLayoutBottom == null) {
            break missingId;
          }

          id = IdRes.onboarding_lottie_extra;
          // The result is assigned to LottieAnimationView, which casts it. A view of another class
          // at this ID throws ClassCastException rather than returning null.
          LottieAnimationView onboardingLottieExtra = ViewBindings.findChildViewById(rootView, id);
          if (onboardingLottieExtra == null) {
            break missingId;
          }

          id = IdRes.onboarding_lottie_top;
          LottieAnimationView onboardingLottieTop = ViewBindings.findChildViewById(rootView, id);
          if (onboardingLottieTop == null) {
            break missingId;
          }

          id = IdRes.onboarding_switcher_top;
          ViewSwitcher onboardingSwitcherTop = ViewBindings.findChildViewById(rootView, id);
          if (onboardingSwitcherTop == null) {
            break missingId;
          }

          id = IdRes.onboarding_txt_btn_next;
          TextView onboardingTxtBtnNext = ViewBindings.findChildViewById(rootView, id);
          if (onboardingTxtBtnNext == null) {
            break missingId;
          }

          id = IdRes.onboarding_txt_desc;
          TextView onboardingTxtDesc = ViewBindings.findChildViewById(rootView, id);
          if (onboardingTxtDesc == null) {
            break missingId;
          }

          id = IdRes.onboarding_txt_title;
          TextView onboardingTxtTitle = ViewBindings.findChildViewById(rootView, id);
          if (onboardingTxtTitle == null) {
            break missingId;
          }

          // This lookup must use the resource ID spelled onobarding, matching the layout, or it
          // returns null and bind throws.
          id = IdRes.onobarding_img_step;
          ImageView onobardingImgStep = ViewBindings.findChildViewById(rootView, id);
          if (onobardingImgStep == null) {
            break missingId;
          }

          // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
          // the root is not a ConstraintLayout.
          return new OnboardingBinding((ConstraintLayout) rootView, onboardingBtnNext, onboardingImgBg,
              onboardingImgInsideSwitcher, onboardingLayoutBottom, onboardingLottieExtra,
              onboardingLottieTop, onboardingSwitcherTop, onboardingTxtBtnNext, onboardingTxtDesc,
              onboardingTxtTitle, onobardingImgStep);
        }
        // Only the one ID that failed is resolved to a name, and only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
