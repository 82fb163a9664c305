/*
 * Binds a foreground onboarding layout to typed fields: a next-button card, an image, a Lottie
 * view and a ViewSwitcher whose IDs share the onboarding_btn_next prefix, plus a step image, a
 * bottom container, a button label, and title and description texts. inflate builds the tree from
 * LayoutRes.layout_onboarding_foreground and passes it to bind. bind resolves all nine children in
 * a fixed order and throws on the first one missing. Compared with OnboardingBinding, it has no
 * background image or top Lottie view, and it carries the next-button parts as separate fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import app.ads2.IdRes;
import app.ads2.LayoutRes;

public final class OnboardingForegroundBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView onboardingBtnNext;
    /**
     * The image, the Lottie view and the switcher are each bound by their own ID. bind does not
     * check how they are nested.
     */
    public final ImageView onboardingBtnNextImg;
    public final LottieAnimationView onboardingBtnNextLottie;
    public final ViewSwitcher onboardingBtnNextSwitcher;
    /**
     * Uses IdRes.onboarding_img_step, a different resource ID from the onobarding_img_step used by
     * OnboardingBinding.
     */
    public final ImageView onboardingImgStep;
    public final LinearLayout onboardingLayoutBottom;
    public final TextView onboardingTxtBtnNext;
    public final TextView onboardingTxtDesc;
    public final TextView onboardingTxtTitle;

    public OnboardingForegroundBinding(ConstraintLayout root, MaterialCardView onboardingBtnNext,
        ImageView onboardingBtnNextImg, LottieAnimationView onboardingBtnNextLottie,
        ViewSwitcher onboardingBtnNextSwitcher, ImageView onboardingImgStep,
        LinearLayout onboardingLayoutBottom, TextView onboardingTxtBtnNext,
        TextView onboardingTxtDesc, TextView onboardingTxtTitle) {
        // The constructor stores references as given, without checks. bind is the route that
        // guarantees none is null.
        this.root = root;
        this.onboardingBtnNext = onboardingBtnNext;
        this.onboardingBtnNextImg = onboardingBtnNextImg;
        this.onboardingBtnNextLottie = onboardingBtnNextLottie;
        this.onboardingBtnNextSwitcher = onboardingBtnNextSwitcher;
        this.onboardingImgStep = onboardingImgStep;
        this.onboardingLayoutBottom = onboardingLayoutBottom;
        this.onboardingTxtBtnNext = onboardingTxtBtnNext;
        this.onboardingTxtDesc = onboardingTxtDesc;
        this.onboardingTxtTitle = onboardingTxtTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OnboardingForegroundBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root comes back for bind. A true attachToParent with a
        // null parent throws at addView.
        View root = inflater.inflate(LayoutRes.layout_onboarding_foreground, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingForegroundBinding bind(@NonNull View rootView) {
        int id;
        // id names the view being sought at each step. If, say, the switcher is missing after the
        // first three are found, the block exits with IdRes.onboarding_btn_next_switcher in id.
        missingId: {
          id = IdRes.onboarding_btn_next;
          MaterialCardView onboardingBtnNext = ViewBindings.findChildViewById(rootView, id);
          if (onboardingBtnNext == null) {
            break missingId;
          }

          id = IdRes.onboarding_btn_next_img;
          ImageView onboardingBtnNextImg = ViewBindings.findChildViewById(rootView, id);
          if (onboardingBtnNextImg == null) {
            break missingId;
          }

          id = IdRes.onboarding_btn_next_lottie;
          // The assignment casts the found view to LottieAnimationView. Another class at this ID
          // fails with ClassCastException, not with the missing-view error.
          LottieAnimationView onboardingBtnNextLottie = ViewBindings.findChildViewById(rootView, id);
          if (onboardingBtnNextLottie == null) {
            break missingId;
          }

          id = IdRes.onboarding_btn_next_switcher;
          ViewSwitcher onboardingBtnNextSwitcher = ViewBindings.findChildViewById(rootView, id);
          if (onboardingBtnNextSwitcher == null) {
            break missingId;
          }

          id = IdRes.onboarding_img_step;
          ImageView onboardingImgStep = ViewBindings.findChildViewById(rootView, id);
          if (onboardingImgStep == null) {
            break missingId;
          }

          id = IdRes.onboarding_layout_bottom;
          LinearLayout onboardingLayoutBottom = ViewBindings.findChildViewById(rootView, id);
          if (onboardingLayoutBottom == null) {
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

          // Reached only when all nine lookups succeed. The root must be a ConstraintLayout for
          // this cast.
          return new OnboardingForegroundBinding((ConstraintLayout) rootView, onboardingBtnNext,
              onboardingBtnNextImg, onboardingBtnNextLottie, onboardingBtnNextSwitcher,
              onboardingImgStep, onboardingLayoutBottom, onboardingTxtBtnNext, onboardingTxtDesc,
              onboardingTxtTitle);
        }
        // Resolved only for the failing ID. The message then carries the full resource name, not
        // the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
