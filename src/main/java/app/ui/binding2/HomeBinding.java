/*
 * Binds the home screen layout, whose only required child is a RecyclerView, to a typed holder.
 * inflate builds the tree from LayoutRes.fragment_home and passes it to bind. bind looks the list
 * up under IdRes.home_rw and throws a NullPointerException naming that ID if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads2.IdRes;
import app.ads2.LayoutRes;

public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Bound from IdRes.home_rw; the field name does not mirror that ID.
     */
    public final RecyclerView homeRecyclerView;

    public HomeBinding(ConstraintLayout root, RecyclerView homeRecyclerView) {
        this.root = root;
        this.homeRecyclerView = homeRecyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The root is returned rather than attached here. If attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(LayoutRes.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
          id = IdRes.home_rw;
          RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
          if (homeRecyclerView == null) {
            break missingId;
          }

          // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
          return new HomeBinding((ConstraintLayout) rootView, homeRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
