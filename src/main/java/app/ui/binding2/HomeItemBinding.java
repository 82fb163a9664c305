/*
 * Binds one home item layout to typed fields: an RTLImageView, an ImageView and two TextViews
 * under a ConstraintLayout root. inflate builds the tree from LayoutRes.home_item and hands it to
 * bind. bind checks each child in turn and throws, with the missing ID's resource name, on the
 * first gap. Passing a parent with attachToParent false gives the item the parent's layout params
 * without adding it to that parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.librarybaseui.ui.RTLImageView;

import app.ads2.IdRes;
import app.ads2.LayoutRes;

public final class HomeItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Typed as RTLImageView, so the layout must declare that class or a subclass at
     * IdRes.icon_container. Otherwise the typed assignment in bind throws ClassCastException.
     */
    public final RTLImageView iconContainer;
    public final ImageView imgHomeItem;
    public final TextView textHomeItem;
    public final TextView textHomeItemSecond;

    public HomeItemBinding(ConstraintLayout root, RTLImageView iconContainer,
        ImageView imgHomeItem, TextView textHomeItem, TextView textHomeItemSecond) {
        this.root = root;
        this.iconContainer = iconContainer;
        this.imgHomeItem = imgHomeItem;
        this.textHomeItem = textHomeItem;
        this.textHomeItemSecond = textHomeItemSecond;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the item root is returned. A true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(LayoutRes.home_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order icon container, image, first text, second text. id tracks the
        // current one, so if only text_home_item_second is missing, the message names that ID and
        // not an earlier one.
        missingId: {
          id = IdRes.icon_container;
          RTLImageView iconContainer = ViewBindings.findChildViewById(rootView, id);
          if (iconContainer == null) {
            break missingId;
          }

          id = IdRes.img_home_item;
          ImageView imgHomeItem = ViewBindings.findChildViewById(rootView, id);
          if (imgHomeItem == null) {
            break missingId;
          }

          id = IdRes.text_home_item;
          TextView textHomeItem = ViewBindings.findChildViewById(rootView, id);
          if (textHomeItem == null) {
            break missingId;
          }

          id = IdRes.text_home_item_second;
          TextView textHomeItemSecond = ViewBindings.findChildViewById(rootView, id);
          if (textHomeItemSecond == null) {
            break missingId;
          }

          // Reached only when all four lookups succeed. A root that is not a ConstraintLayout
          // makes this cast throw.
          return new HomeItemBinding((ConstraintLayout) rootView, iconContainer, imgHomeItem,
              textHomeItem, textHomeItemSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
