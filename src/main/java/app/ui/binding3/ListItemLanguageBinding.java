/*
 * Binds one language list row with a flag image and a lang text under a LinearLayout root; bind
 * checks both ids in order and throws, naming the first one that is missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import doctranslate.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView flag;

  @NonNull
  public final AppCompatTextView lang;

  public ListItemLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView flag, @NonNull AppCompatTextView lang) {
    this.rootView = rootView;
    this.flag = flag;
    this.lang = lang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.doctranslate_list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flag;
      ShapeableImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.lang;
      AppCompatTextView lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      // Reached only when flag and lang are both found; if both are missing, flag is the one
      // reported.
      return new ListItemLanguageBinding((LinearLayout) rootView, flag, lang);
    }
    // Looks up the resource name of the failing id so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
