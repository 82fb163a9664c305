/*
 * Binds the main screen's drawer, toolbar pieces and drawer tool buttons from one inflated
 * hierarchy whose root is the drawer itself. inflate builds that hierarchy and passes it to bind.
 * bind looks each child up by id, binds the drawer body through TranslateToolsBinding, and throws
 * on the first id it cannot find. The fields then hold direct view references for the screen to
 * use.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads2.IdRes;
import app.ads2.LayoutRes;

/**
 * Holds the main screen (layout activity_lingua_chat_main with its included content and drawer
 * body): the drawer, the toolbar with its title and buttons, and the drawer's tool buttons.
 */
public final class LinguaChatMainBinding implements ViewBinding {
    /**
     * Same view as drawerLayout: bind passes the root for both.
     */
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final LinearLayout navView;
    /**
     * Like toolbarText, btnFavorite and btnSettings, found anywhere below the root, including
     * inside included layouts.
     */
    public final Toolbar toolbar;
    public final TextView toolbarText;
    public final ImageView btnFavorite;
    public final ImageView btnSettings;
    /**
     * A nested binding rather than a view, so callers reach the drawer's tool buttons through its
     * own fields.
     */
    public final TranslateToolsBinding drawerBody;

    public LinguaChatMainBinding(DrawerLayout root, DrawerLayout drawerLayout,
        LinearLayout navView, Toolbar toolbar, TextView toolbarText, ImageView btnFavorite,
        ImageView btnSettings, TranslateToolsBinding drawerBody) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
        this.btnFavorite = btnFavorite;
        this.btnSettings = btnSettings;
        this.drawerBody = drawerBody;
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinguaChatMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinguaChatMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the DrawerLayout root, which bind then
        // casts.
        View root = inflater.inflate(LayoutRes.activity_lingua_chat_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinguaChatMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
          // The root is not looked up by id, because findChildViewById never matches the root; it
          // is cast directly and must be a DrawerLayout.
          DrawerLayout drawerLayout = (DrawerLayout) rootView;

          id = IdRes.nav_view;
          LinearLayout navView = ViewBindings.findChildViewById(rootView, id);
          if (navView == null) {
            break missingId;
          }

          id = IdRes.toolbar;
          Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
          if (toolbar == null) {
            break missingId;
          }

          id = IdRes.toolbar_text;
          TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
          if (toolbarText == null) {
            break missingId;
          }

          id = IdRes.btn_favorite;
          ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
          if (btnFavorite == null) {
            break missingId;
          }

          id = IdRes.btn_settings;
          ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
          if (btnSettings == null) {
            break missingId;
          }

          // drawer_body is found as a plain View and only then bound, so a missing body is
          // reported here by its own id.
          id = IdRes.drawer_body;
          View drawerBody = ViewBindings.findChildViewById(rootView, id);
          if (drawerBody == null) {
            break missingId;
          }
          TranslateToolsBinding binding_drawerBody = TranslateToolsBinding.bind(drawerBody);

          return new LinguaChatMainBinding((DrawerLayout) rootView, drawerLayout, navView, toolbar,
              toolbarText, btnFavorite, btnSettings, binding_drawerBody);
        }
        // id still holds the last id tried, which is the one whose view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
