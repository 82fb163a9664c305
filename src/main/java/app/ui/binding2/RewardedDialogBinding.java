/*
 * Binds the rewarded dialog's ten child views, found by id below a FrameLayout root. inflate
 * creates the layout unattached and passes its root to bind. bind fetches each child in a fixed
 * order and throws at the first one absent. On success every field holds a direct view reference,
 * so no later lookups are needed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads2.IdRes;
import app.ads2.LayoutRes;
import com.eltania.cameratranslate.aitranslate.R;

/**
 * Holds the rewarded dialog's title, description, close button and the action button with its
 * watch/retry/empty labels, watch icon, progress and percent under a FrameLayout root.
 */
public final class RewardedDialogBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, not looked up by id.
     */
    public final FrameLayout root;
    /**
     * The action button is itself a FrameLayout. The labels, icon and progress fields are separate
     * lookups from the root and need not sit inside it for bind to succeed.
     */
    public final FrameLayout btnAction;
    public final ImageView btnClose;
    public final TextView btnEmpty;
    public final TextView btnRetry;
    public final TextView btnWatch;
    public final TextView desc;
    public final ImageView icWatch;
    public final ProgressBar loading;
    public final TextView loadingPercent;
    public final TextView title;

    public RewardedDialogBinding(FrameLayout root, FrameLayout btnAction, ImageView btnClose,
        TextView btnEmpty, TextView btnRetry, TextView btnWatch, TextView desc, ImageView icWatch,
        ProgressBar loading, TextView loadingPercent, TextView title) {
        this.root = root;
        this.btnAction = btnAction;
        this.btnClose = btnClose;
        this.btnEmpty = btnEmpty;
        this.btnRetry = btnRetry;
        this.btnWatch = btnWatch;
        this.desc = desc;
        this.icWatch = icWatch;
        this.loading = loading;
        this.loadingPercent = loadingPercent;
        this.title = title;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RewardedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardedDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the dialog's own root, which
        // bind needs for its cast; attaching, if asked, follows through addView on a non-null
        // parent.
        View root = inflater.inflate(LayoutRes.dialog_rewarded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RewardedDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the search; a null result breaks out with that id kept,
        // so the exception names exactly the absent view.
        missingId: {
          // btn_action and btn_close take their ids from R.id, the remaining eight from IdRes.
          id = R.id.btn_action;
          FrameLayout btnAction = ViewBindings.findChildViewById(rootView, id);
          if (btnAction == null) {
            break missingId;
          }

          id = R.id.btn_close;
          ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
          if (btnClose == null) {
            break missingId;
          }

          id = IdRes.btn_empty;
          TextView btnEmpty = ViewBindings.findChildViewById(rootView, id);
          if (btnEmpty == null) {
            break missingId;
          }

          id = IdRes.btn_retry;
          TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
          if (btnRetry == null) {
            break missingId;
          }

          id = IdRes.btn_watch;
          TextView btnWatch = ViewBindings.findChildViewById(rootView, id);
          if (btnWatch == null) {
            break missingId;
          }

          id = IdRes.desc;
          TextView desc = ViewBindings.findChildViewById(rootView, id);
          if (desc == null) {
            break missingId;
          }

          id = IdRes.ic_watch;
          ImageView icWatch = ViewBindings.findChildViewById(rootView, id);
          if (icWatch == null) {
            break missingId;
          }

          // loading must be a ProgressBar, and the other lookups their declared types; a view of
          // another type fails the assignment with a ClassCastException rather than the
          // missing-view error.
          id = IdRes.loading;
          ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
          if (loading == null) {
            break missingId;
          }

          id = IdRes.loading_percent;
          TextView loadingPercent = ViewBindings.findChildViewById(rootView, id);
          if (loadingPercent == null) {
            break missingId;
          }

          id = IdRes.title;
          TextView title = ViewBindings.findChildViewById(rootView, id);
          if (title == null) {
            break missingId;
          }

          // Reached only when all ten lookups succeeded; the root cast requires a FrameLayout at
          // the top of the layout.
          return new RewardedDialogBinding((FrameLayout) rootView, btnAction, btnClose, btnEmpty,
              btnRetry, btnWatch, desc, icWatch, loading, loadingPercent, title);
        }
        // Turns the id left from the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
