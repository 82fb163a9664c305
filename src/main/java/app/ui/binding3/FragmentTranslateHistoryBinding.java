/*
 * Binds the translation history screen: a ConstraintLayout root, a back image, a RecyclerView
 * named docs, a no_content LinearLayout and a toolbar. inflate builds the view tree and passes it
 * to bind. bind resolves the four children by id and reports the first missing one by name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import doctranslate.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTranslateHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView docs;

  @NonNull
  public final LinearLayout noContent;

  @NonNull
  public final FrameLayout toolbar;

  public FragmentTranslateHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull RecyclerView docs, @NonNull LinearLayout noContent,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.docs = docs;
    this.noContent = noContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens below, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.doctranslate_fragment_translate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so each break leaves it pointing at the missing
    // view; e.g. if docs is missing, docs is reported, never back.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.docs;
      RecyclerView docs = ViewBindings.findChildViewById(rootView, id);
      if (docs == null) {
        break missingId;
      }

      id = R.id.no_content;
      LinearLayout noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all four lookups returned non-null, so every field of the binding is
      // non-null as annotated.
      return new FragmentTranslateHistoryBinding((ConstraintLayout) rootView, back, docs, noContent,
          toolbar);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
