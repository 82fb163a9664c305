/*
 * Binds fragment_translate_tabs: a LinearLayout root with a ViewPager2 and three tab views, each
 * wrapped in a TabItemBinding. bind looks up the ids in the order camera_tab, text_tab,
 * view_pager, voice_tab, wrapping each tab view as soon as it is found, and throws naming the
 * first id it cannot find; inflate only inflates and then delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.eltania.cameratranslate.aitranslate.R;

/**
 * View binding of fragment_translate_tabs: the text, voice and camera tabs over the pager.
 */
public final class FragmentTranslateTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three tab fields share one binding type, so each tab's inner views are reached the same
     * way.
     */
    @NonNull
    public final TabItemBinding cameraTab;

    @NonNull
    public final TabItemBinding textTab;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabItemBinding voiceTab;

    private FragmentTranslateTabsBinding(@NonNull LinearLayout rootView, @NonNull TabItemBinding cameraTab, @NonNull TabItemBinding textTab, @NonNull ViewPager2 viewPager, @NonNull TabItemBinding voiceTab) {
        this.rootView = rootView;
        this.cameraTab = cameraTab;
        this.textTab = textTab;
        this.viewPager = viewPager;
        this.voiceTab = voiceTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTranslateTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTranslateTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only guides the layout params; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.fragment_translate_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTranslateTabsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If text_tab and voice_tab are both absent, the break after text_tab leaves id there, so
        // the message names text_tab and voice_tab is never checked.
        missingId: {
            id = R.id.camera_tab;
            View cameraTabView = ViewBindings.findChildViewById(rootView, id);
            if (cameraTabView == null) {
                break missingId;
            }
            // Wrapped before the next lookup; if a later id is missing, the exception discards
            // this binding.
            TabItemBinding cameraTab = TabItemBinding.bind(cameraTabView);

            id = R.id.text_tab;
            View textTabView = ViewBindings.findChildViewById(rootView, id);
            if (textTabView == null) {
                break missingId;
            }
            TabItemBinding textTab = TabItemBinding.bind(textTabView);

            id = R.id.view_pager;
            // The pager is the only child bound directly rather than through a nested binding.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.voice_tab;
            View voiceTabView = ViewBindings.findChildViewById(rootView, id);
            if (voiceTabView == null) {
                break missingId;
            }
            TabItemBinding voiceTab = TabItemBinding.bind(voiceTabView);

            // Requires the root to be a LinearLayout; any other root type makes this cast throw.
            return new FragmentTranslateTabsBinding((LinearLayout) rootView, cameraTab, textTab, viewPager, voiceTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
