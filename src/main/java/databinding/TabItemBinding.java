/*
 * Binds the tab_item layout. inflate creates the tree, and bind finds the tab's button row and
 * title text below the root and stores both with the root, so the fields are never null. A missing
 * view makes bind throw NullPointerException naming that id rather than return a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltania.cameratranslate.aitranslate.R;

/**
 * View binding of tab_item: one tab of the translate pager.
 */
public final class TabItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to FrameLayout, so it must be the layout's
     * outer view.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout tabButton;

    @NonNull
    public final TextView tabTitle;

    private TabItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout tabButton, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabButton = tabButton;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout's own root, which bind needs. The view
        // is added to parent only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each lookup, so the message after the block names the view not
        // found; tab_button is checked before tab_title.
        missingId: {
            id = R.id.tab_button;
            LinearLayout tabButton = ViewBindings.findChildViewById(rootView, id);
            if (tabButton == null) {
                break missingId;
            }

            id = R.id.tab_title;
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            return new TabItemBinding((FrameLayout) rootView, tabButton, tabTitle);
        }
        // Reached only through break, with id left at the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
