/*
 * Binds the keyboard language bar's two flags and two language names. inflate creates
 * main_keyboard_frame unattached and hands its root to bind. bind fetches the four children by id
 * in order and wraps them with the root. LanguageSelector reads these fields to show labels and
 * attach click listeners.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.attrs.IdRes;
import app.keyboard.attrs.LayoutRes;

/**
 * The language bar of the keyboard's input view (main_keyboard_frame): flag and name of the "from"
 * language and of the "to" language, under a LinearLayout root.
 */
public final class LanguageViews implements ViewBinding {
    /**
     * Cast from the view given to bind; it is not searched for, because child lookups never match
     * the root.
     */
    public final LinearLayout root;
    public final ImageView imgFromLanguage;
    public final TextView txtFromLanguage;
    public final ImageView imgToLanguage;
    public final TextView txtToLanguage;

    /**
     * Public, so a binding can also be built from views found elsewhere; fields are set as given
     * without checks.
     */
    public LanguageViews(LinearLayout root, ImageView imgFromLanguage, TextView txtFromLanguage,
        ImageView imgToLanguage, TextView txtToLanguage) {
        this.root = root;
        this.imgFromLanguage = imgFromLanguage;
        this.txtFromLanguage = txtFromLanguage;
        this.imgToLanguage = imgToLanguage;
        this.txtToLanguage = txtToLanguage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LanguageViews inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageViews inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, so the returned view is always the
        // frame's own root.
        View root = inflater.inflate(LayoutRes.main_keyboard_frame, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view; the root must be a LinearLayout.
     */
    public static LanguageViews bind(@NonNull View rootView) {
        int id;
        // The "from" pair is looked up before the "to" pair, and in each pair the flag before the
        // name; id keeps the one last tried.
        missingId: {
          id = IdRes.img_from_language;
          ImageView imgFromLanguage = ViewBindings.findChildViewById(rootView, id);
          if (imgFromLanguage == null) {
            break missingId;
          }

          id = IdRes.txt_from_language;
          TextView txtFromLanguage = ViewBindings.findChildViewById(rootView, id);
          if (txtFromLanguage == null) {
            break missingId;
          }

          id = IdRes.img_to_language;
          ImageView imgToLanguage = ViewBindings.findChildViewById(rootView, id);
          if (imgToLanguage == null) {
            break missingId;
          }

          id = IdRes.txt_to_language;
          TextView txtToLanguage = ViewBindings.findChildViewById(rootView, id);
          if (txtToLanguage == null) {
            break missingId;
          }

          // Reached only after all four lookups returned views.
          return new LanguageViews((LinearLayout) rootView, imgFromLanguage, txtFromLanguage,
              imgToLanguage, txtToLanguage);
        }
        // id here is the lookup that found nothing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
