/*
 * Holds typed references to the main activity layout's LinearLayout root and its two required
 * children, the ad_layout LinearLayout and the doctranslate_main_nav_host FragmentContainerView.
 * Both inflate methods build the view tree from the layout resource and pass its root to bind.
 * bind looks up each child by id and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import doctranslate.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDocTranslateMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final FragmentContainerView navHostContainer;

  public ActivityDocTranslateMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull FragmentContainerView navHostContainer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.navHostContainer = navHostContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocTranslateMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocTranslateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach false lets the parent supply layout params, and attaching
    // is done below; when attachToParent is true the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.doctranslate_activity_doc_translate_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocTranslateMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.doctranslate_main_nav_host;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      return new ActivityDocTranslateMainBinding((LinearLayout) rootView, adLayout, navHostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
