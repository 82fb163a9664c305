/*
 * Binds the favorites screen layout to typed fields: a loading spinner, a RecyclerView and an
 * empty-state container. inflate creates the tree from LayoutRes.fragment_favorite and passes it
 * to bind. bind looks up the three views in a fixed order and throws on the first one that is
 * absent, so a returned instance has every field set. Only the three-argument inflate exists here,
 * so callers always pass a parent, or null, and an attach flag.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads2.IdRes;
import app.ads2.LayoutRes;

public final class FavoriteBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ProgressBar progressLoading;
    public final RecyclerView recyclerView;
    /**
     * The empty-state view is a LinearLayout container, not a TextView, as its field name might
     * suggest.
     */
    public final LinearLayout textEmptyState;

    public FavoriteBinding(RelativeLayout root, ProgressBar progressLoading,
        RecyclerView recyclerView, LinearLayout textEmptyState) {
        this.root = root;
        this.progressLoading = progressLoading;
        this.recyclerView = recyclerView;
        this.textEmptyState = textEmptyState;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned, not attached, by this call and is added below only on request. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutRes.fragment_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FavoriteBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order progress, list, empty state. id is reassigned before each one,
        // so after a break it names the view that was missing.
        missingId: {
          id = IdRes.progress_loading;
          ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
          if (progressLoading == null) {
            break missingId;
          }

          id = IdRes.recycler_view;
          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView == null) {
            break missingId;
          }

          id = IdRes.text_empty_state;
          LinearLayout textEmptyState = ViewBindings.findChildViewById(rootView, id);
          if (textEmptyState == null) {
            break missingId;
          }

          return new FavoriteBinding((RelativeLayout) rootView, progressLoading, recyclerView,
              textEmptyState);
        }
        // getResourceName returns the full resource name of the missing ID for the message. It
        // throws Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
