/*
 * onCreate wires everything once: it takes the NavController from the nav host, builds the
 * three-destination graph in code, and points the toolbar, the two header buttons and the drawer's
 * tool rows at it. A change listener keeps the toolbar title on the current destination's label.
 * Back presses go through onBack, which picks one of three actions in a fixed order. exitDialog is
 * the state that showExitDialog and the dialog's dismiss listener share.
 */
package com.eltania.cameratranslate.aitranslate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ads2.BaseActivity
import app.ads2.DrawableRes
import app.ads2.IdRes
import app.ads2.StringRes
import app.ads2.RateHelper.checkRateFrequency
import app.drawer.DrawerItem
import app.rate.EventTracker
import app.ui.binding2.ExitDialogBinding
import app.ui.binding2.LinguaChatMainBinding
import com.eltania.cameratranslate.aitranslate.favorited.FavoriteFragment
import com.eltania.cameratranslate.aitranslate.home.HomeFragment
import com.eltania.cameratranslate.aitranslate.home.SettingsFragment

/**
 * The main screen: toolbar, a drawer listing the tools, and the nav host with the home grid,
 * favourites and settings. Back on the home grid asks before leaving through the exit dialog.
 */
class LinguaChatMainActivity : BaseActivity({ inflater: LayoutInflater -> LinguaChatMainBinding.inflate(inflater) }) {

    // The base keeps the binding as a general type; the cast holds because the constructor's
    // lambda inflates LinguaChatMainBinding.
    private val mainBinding: LinguaChatMainBinding get() = binding as LinguaChatMainBinding

    lateinit var navController: NavController
        private set

    /** The exit dialog while it is showing, else null. */
    var exitDialog: Dialog? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHost = supportFragmentManager
            .findFragmentById(IdRes.nav_host_fragment_content_lingua_chat_main) as NavHostFragment
        // Set once here; openDestination, onBack and the drawer rows all read it, so none of them
        // may run before onCreate.
        navController = navHost.navController
        // The graph nav_graph is built here (the resource compiler has no navigation folder).
        navController.graph = navController.createGraph(IdRes.nav_graph, IdRes.homeFragment) {
            // Each label is what the destination-changed listener below writes into toolbarText.
            fragment<HomeFragment>(IdRes.homeFragment) { label = getString(StringRes.app_name) }
            fragment<FavoriteFragment>(IdRes.favoriteFragment) { label = getString(StringRes.favorites) }
            fragment<SettingsFragment>(IdRes.settingsFragment) { label = getString(StringRes.settings) }
        }

        mainBinding.toolbar.setNavigationIcon(DrawableRes.chat_translate_btn_menu)
        mainBinding.btnFavorite.setImageResource(DrawableRes.btn_favorite_homepage)
        mainBinding.btnSettings.setImageResource(DrawableRes.chat_translate_btn_settings)
        mainBinding.toolbar.setNavigationOnClickListener {
            mainBinding.drawerLayout.openDrawer(GravityCompat.START)
        }
        mainBinding.btnFavorite.setOnClickListener { openDestination(IdRes.favoriteFragment) }
        mainBinding.btnSettings.setOnClickListener { openDestination(IdRes.settingsFragment) }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            mainBinding.toolbarText.text = destination.label
        }

        val tools = mainBinding.drawerBody
        bindDrawerButton(tools.textTranslateButton, DrawerItem.TEXT_TRANSLATE)
        bindDrawerButton(tools.voiceTranslateButton, DrawerItem.VOICE_TRANSLATE)
        bindDrawerButton(tools.cameraTranslateButton, DrawerItem.CAMERA_TRANSLATE)
        bindDrawerButton(tools.conversationTranslateButton, DrawerItem.CONVERSATION_TRANSLATE)
        bindDrawerButton(tools.chatTranslateButton, DrawerItem.CHAT_TRANSLATE)
        bindDrawerButton(tools.keyboardButton, DrawerItem.KEYBOARD_TRANSLATE)
        bindDrawerButton(tools.zenneZaButton, DrawerItem.EMOJI_MAKER)
        // The app has no wallpaper tool.
        tools.wallpaperButton.visibility = View.GONE

        // The callback is always enabled, so the back key never finishes the activity directly; on
        // the home grid it leads to the exit dialog instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
    }

    private fun bindDrawerButton(button: AppCompatTextView, item: DrawerItem) {
        button.setText(item.title)
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
        button.setOnClickListener {
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
            // The item's name in lower case, e.g. TEXT_TRANSLATE gives "text_translate", is both
            // the logged name and the key for checkRateFrequency, which receives the tool's
            // onClick as its callback.
            val toolName = item.name.lowercase()
            EventTracker.logDrawerItemClick(toolName)
            checkRateFrequency(toolName) { item.onClick.invoke(this, navController, true) }
        }
    }

    /** Opens a top-level destination unless it is already showing. */
    fun openDestination(destinationId: Int) {
        // Without this check, a second tap on the same header button would push another copy of
        // the destination onto the back stack.
        if (navController.currentDestination?.id != destinationId) {
            navController.navigate(destinationId)
        }
    }

    private fun onBack() {
        // An open drawer takes the first press. Off the home grid, back pops one entry, so home,
        // then favourites, then settings needs two presses to get home. Only on the home grid does
        // back ask to exit.
        when {
            mainBinding.drawerLayout.isDrawerOpen(GravityCompat.START) ->
                mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
            navController.currentDestination?.id != IdRes.homeFragment -> navController.popBackStack()
            else -> showExitDialog()
        }
    }

    /** Shows the exit dialog; its exit button closes the app, back or a tap outside keeps it open. */
    fun showExitDialog() {
        // Keeps a second dialog from stacking over the first.
        if (exitDialog?.isShowing == true) return
        val dialogBinding = ExitDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.btnExit.setOnClickListener {
            // Dismissing before finish keeps the dialog from outliving its activity's window, and
            // it fires the listener that clears exitDialog.
            dialog.dismiss()
            finish()
        }
        // Runs for every way the dialog closes (the exit button, back, or a tap outside), so
        // exitDialog is null whenever nothing is shown.
        dialog.setOnDismissListener { exitDialog = null }
        exitDialog = dialog
        dialog.show()
    }
}
