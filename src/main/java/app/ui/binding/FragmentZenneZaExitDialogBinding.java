/*
 * Binds the fragment_emoji_maker_exit_dialog layout, a LinearLayout root with two TextViews, under
 * this class's own name. inflate builds the tree and passes its root to bind, which requires both
 * TextViews and otherwise throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltania.cameratranslate.aitranslate.R;

public final class FragmentZenneZaExitDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView exitBtn;

  public FragmentZenneZaExitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueBtn, @NonNull TextView exitBtn) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.exitBtn = exitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZenneZaExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true, and a null parent then
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_emoji_maker_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZenneZaExitDialogBinding bind(@NonNull View rootView) {
    int id;
    // continue_btn is searched first, so if both views are missing only continue_btn appears in
    // the error.
    missingId: {
      id = R.id.continue_btn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      TextView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new FragmentZenneZaExitDialogBinding((LinearLayout) rootView, continueBtn, exitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
