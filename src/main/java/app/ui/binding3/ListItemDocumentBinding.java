/*
 * Binds one document list row: a LinearLayout root with date and name texts and an icon. inflate
 * creates the row from its layout, and bind resolves the three children by id, throwing with the
 * first missing id's name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import doctranslate.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemDocumentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  public ListItemDocumentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView date,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.date = date;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the row the parent's layout params without attaching it;
    // attachToParent true attaches at once and needs a non-null parent.
    View root = inflater.inflate(R.layout.doctranslate_list_item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing child; date is
    // checked first, then icon, then name.
    int id;
    missingId: {
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row layout's root is not a LinearLayout.
      return new ListItemDocumentBinding((LinearLayout) rootView, date, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
