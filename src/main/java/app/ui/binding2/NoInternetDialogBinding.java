/*
 * Binds the no-connection dialog layout to typed fields for its OK button, content card and icon
 * image. Two inflate overloads build the tree from LayoutRes.layout_dialog_no_internet, the
 * one-argument form with no parent, and both end in bind. bind resolves the three views in order
 * and throws a NullPointerException naming the first missing ID, so a returned instance is fully
 * bound.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ads2.IdRes;
import app.ads2.LayoutRes;

public final class NoInternetDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnOk;
    public final MaterialCardView cardContent;
    public final ImageView imgCircleWifi;

    public NoInternetDialogBinding(ConstraintLayout root, MaterialButton btnOk,
        MaterialCardView cardContent, ImageView imgCircleWifi) {
        this.root = root;
        this.btnOk = btnOk;
        this.cardContent = cardContent;
        this.imgCircleWifi = imgCircleWifi;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so this method can return the root. If attachToParent is true,
        // parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(LayoutRes.layout_dialog_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoInternetDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view not found. For
        // example, if the button and card exist but the image does not, the message names
        // IdRes.img_circle_wifi.
        missingId: {
          id = IdRes.btn_ok;
          MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
          if (btnOk == null) {
            break missingId;
          }

          id = IdRes.card_content;
          // The assignment to MaterialCardView casts the found view. A different view class at
          // IdRes.card_content throws ClassCastException instead of reaching the null check.
          MaterialCardView cardContent = ViewBindings.findChildViewById(rootView, id);
          if (cardContent == null) {
            break missingId;
          }

          id = IdRes.img_circle_wifi;
          ImageView imgCircleWifi = ViewBindings.findChildViewById(rootView, id);
          if (imgCircleWifi == null) {
            break missingId;
          }

          return new NoInternetDialogBinding((ConstraintLayout) rootView, btnOk, cardContent,
              imgCircleWifi);
        }
        // The resource name is resolved only on failure, and only for the single ID that broke the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
