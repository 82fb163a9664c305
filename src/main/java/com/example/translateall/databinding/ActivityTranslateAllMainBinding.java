/*
 * inflate creates the layout's tree and hands it to bind, which checks each required child and
 * wraps them in one object with final, non-null fields. The app bar child is wrapped again by
 * AppBarMainBinding.bind, so a missing view at either level ends in the same kind of exception.
 */
package com.example.translateall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eltania.cameratranslate.aitranslate.R;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of activity_translate_all_main: the drawer, its app bar (language bar, download card, bottom navigation, nav host) and the drawer's share and menu rows.
 */
public final class ActivityTranslateAllMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarMainBinding appBarMain;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout llMenuAction;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final NavigationView navView;

    /**
     * Private, so bind is the only way an instance is made and every field has passed its null
     * check.
     */
    private ActivityTranslateAllMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain, @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llMenuAction, @NonNull LinearLayout llShare, @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.llMenuAction = llMenuAction;
        this.llShare = llShare;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTranslateAllMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added afterwards when asked, so parent must not be null
     * when attachToParent is true.
     */
    @NonNull
    public static ActivityTranslateAllMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_translate_all_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTranslateAllMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id before it searches; the first child not found breaks out with id
        // still naming it, and the code after the block turns it into the message.
        missingId: {
            id = R.id.app_bar_main;
            // ViewBindings.findChildViewById searches below the root, not the root itself.
            View appBarMainView = ViewBindings.findChildViewById(rootView, id);
            if (appBarMainView == null) {
                break missingId;
            }
            AppBarMainBinding appBarMain = AppBarMainBinding.bind(appBarMainView);

            // The drawer is the root, so it is taken by a cast rather than a lookup; a root of
            // another type fails here with ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.ll_menu_action;
            LinearLayout llMenuAction = ViewBindings.findChildViewById(rootView, id);
            if (llMenuAction == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            return new ActivityTranslateAllMainBinding((DrawerLayout) rootView, appBarMain, drawerLayout, llMenuAction, llShare, navView);
        }
        // For a missing ll_share, the message ends with the full resource name in the form
        // package:id/ll_share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
