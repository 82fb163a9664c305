/*
 * inflate builds app_bar_main's tree and passes it to bind. bind looks up ten required children by
 * id, turns the two language views into their own bindings, and stores everything in final fields.
 * A missing child stops bind with a NullPointerException that names its resource.
 * ActivityTranslateAllMainBinding.bind calls bind on its app_bar_main child, so this runs whenever
 * that layout is bound too.
 */
package com.example.translateall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltania.cameratranslate.aitranslate.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of app_bar_main: language bar, swap button, model download card and bottom navigation.
 */
public final class AppBarMainBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts it to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomNavContainer;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final ImageButton btnSwap;

    @NonNull
    public final MaterialCardView cardDownloadState;

    @NonNull
    public final ImageView downloadCompletedView;

    @NonNull
    public final ProgressBar downloadProgressView;

    /**
     * A nested binding over the left language view, so that view's own children are reached
     * through it.
     */
    @NonNull
    public final LayoutLeftLanguageBinding layoutLeftLanguage;

    /**
     * Like layoutLeftLanguage, a nested binding built from the right language view.
     */
    @NonNull
    public final LayoutRightLanguageBinding layoutRightLanguage;

    @NonNull
    public final ViewSwitcher switcherDownloadState;

    @NonNull
    public final TextView tvDownloadState;

    /**
     * Private: bind is the only caller, and it calls only after every argument has been found.
     */
    private AppBarMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomNavContainer, @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageButton btnSwap, @NonNull MaterialCardView cardDownloadState, @NonNull ImageView downloadCompletedView, @NonNull ProgressBar downloadProgressView, @NonNull LayoutLeftLanguageBinding layoutLeftLanguage, @NonNull LayoutRightLanguageBinding layoutRightLanguage, @NonNull ViewSwitcher switcherDownloadState, @NonNull TextView tvDownloadState) {
        this.rootView = rootView;
        this.bottomNavContainer = bottomNavContainer;
        this.bottomNavigationView = bottomNavigationView;
        this.btnSwap = btnSwap;
        this.cardDownloadState = cardDownloadState;
        this.downloadCompletedView = downloadCompletedView;
        this.downloadProgressView = downloadProgressView;
        this.layoutLeftLanguage = layoutLeftLanguage;
        this.layoutRightLanguage = layoutRightLanguage;
        this.switcherDownloadState = switcherDownloadState;
        this.tvDownloadState = tvDownloadState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout parameters from a container.
     */
    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        // The inflater never attaches; adding happens here, so a true flag with a null parent
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in field order, and id is set before each one, so on break it names the
        // child that was missing.
        missingId: {
            // findChildViewById searches the root's descendants, not the root itself.
            id = R.id.bottom_nav_container;
            FrameLayout bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavContainer == null) {
                break missingId;
            }

            id = R.id.bottom_navigation_view;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.btn_swap;
            ImageButton btnSwap = ViewBindings.findChildViewById(rootView, id);
            if (btnSwap == null) {
                break missingId;
            }

            id = R.id.card_download_state;
            MaterialCardView cardDownloadState = ViewBindings.findChildViewById(rootView, id);
            if (cardDownloadState == null) {
                break missingId;
            }

            id = R.id.download_completed_view;
            ImageView downloadCompletedView = ViewBindings.findChildViewById(rootView, id);
            if (downloadCompletedView == null) {
                break missingId;
            }

            id = R.id.download_progress_view;
            ProgressBar downloadProgressView = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgressView == null) {
                break missingId;
            }

            id = R.id.layout_left_language;
            // The included layout is found as a plain View first and only then handed to its own
            // binding.
            View layoutLeftLanguageView = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeftLanguageView == null) {
                break missingId;
            }
            LayoutLeftLanguageBinding layoutLeftLanguage = LayoutLeftLanguageBinding.bind(layoutLeftLanguageView);

            id = R.id.layout_right_language;
            View layoutRightLanguageView = ViewBindings.findChildViewById(rootView, id);
            if (layoutRightLanguageView == null) {
                break missingId;
            }
            LayoutRightLanguageBinding layoutRightLanguage = LayoutRightLanguageBinding.bind(layoutRightLanguageView);

            id = R.id.switcher_download_state;
            ViewSwitcher switcherDownloadState = ViewBindings.findChildViewById(rootView, id);
            if (switcherDownloadState == null) {
                break missingId;
            }

            id = R.id.tv_download_state;
            TextView tvDownloadState = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadState == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new AppBarMainBinding((ConstraintLayout) rootView, bottomNavContainer, bottomNavigationView, btnSwap, cardDownloadState, downloadCompletedView, downloadProgressView, layoutLeftLanguage, layoutRightLanguage, switcherDownloadState, tvDownloadState);
        }
        // For example, with btn_swap absent, id is R.id.btn_swap and the message ends with its
        // name in the form package:id/btn_swap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
