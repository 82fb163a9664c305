/*
 * Hosts the translate module's screens: a drawer, a bottom bar and a nav host, plus a top bar
 * where the user picks the source and target languages. onCreate wires click handling, LiveData
 * observers and navigation. Observers on TranslateViewModel and LanguageViewModel keep the
 * language labels, flags, picker list and download card in step with the stored languages and
 * model downloads. On a first run it waits for connectivity, then starts a model download and
 * saves default languages. MainViewModel calls back through NavigationListener to open the
 * messaging and chat screens with arguments.
 */
package com.example.translateall

import adapter.LanguageAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.BundleCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.eltania.cameratranslate.aitranslate.R
import com.example.translateall.databinding.ActivityTranslateAllMainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.ConfigKeys
import common.InternetDialog
import app.rate.showViewInSwitcher
import core.R as CoreR
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messaging.MessagingApp
import model.ModelStatus
import prefs.LanguageKeys
import utils.ConnectivityLiveData
import utils.ScreenUtils
import viewmodel.DownloadState
import viewmodel.LanguageViewModel
import viewmodel.MainViewModel
import viewmodel.TranslateViewModel

class TranslateAllMainActivity :
    BaseActivity<ActivityTranslateAllMainBinding>(ActivityTranslateAllMainBinding::inflate),
    MainViewModel.NavigationListener, View.OnClickListener,
    NavController.OnDestinationChangedListener {

    /**
     * Read from the launching intent's extras in onCreate; stays null when no "configKeys"
     * parcelable was passed, in which case the interstitial calls get a null key.
     */
    var configKeys: ConfigKeys? = null

    lateinit var navController: NavController

    lateinit var appBarConfiguration: AppBarConfiguration

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Dismissed by the btn_no and btn_yes clicks in onClick; accessing it before assignment
     * throws, as with any lateinit.
     */
    lateinit var alertDialog: AlertDialog

    /**
     * Built anew each time the language picker dialog receives its list, so the languageList
     * observer skips updates until a picker has been opened once.
     */
    lateinit var languageAdapter: LanguageAdapter

    val translateViewModel: TranslateViewModel by viewModels()

    val languageViewModel: LanguageViewModel by viewModels()

    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Records which side the open picker edits; onLanguageConfirmed saves under this key, and
     * later list refreshes after downloads reuse it.
     */
    var languageType = LanguageKeys.sourceLanguageKey


    /**
     * Gates the interstitial shown after bottom-bar and drawer navigation; it starts false.
     */
    var showInterstitial = false

    // Swaps the saved source and target languages
    private fun swapLanguages() {
        mainViewModel.onSwapClicked()
        // Both stored codes are read before either is written, because writing first would make
        // the second read return the new value and leave both keys equal. The work runs on the IO
        // dispatcher in a new scope that is not tied to the activity lifecycle.
        CoroutineScope(Dispatchers.IO)
            .launch {

                val fromLang = translateViewModel.getLanguage(
                    this@TranslateAllMainActivity, LanguageKeys.sourceLanguageKey
                )
                val toLang = translateViewModel.getLanguage(
                    this@TranslateAllMainActivity, LanguageKeys.targetLanguageKey
                )


                // Runs before the two saves, so it sees the pair as it was before the swap.
                translateViewModel.onLanguagesChanged(this@TranslateAllMainActivity)

                translateViewModel.saveLanguage(
                    this@TranslateAllMainActivity, LanguageKeys.sourceLanguageKey, toLang
                )

                translateViewModel.saveLanguage(
                    this@TranslateAllMainActivity, LanguageKeys.targetLanguageKey, fromLang
                )
            }
    }


    /**
     * Starts the first-run setup once the device is online, and does nothing when languages are
     * already initialized.
     */
    private fun checkInternet() {
        translateViewModel.isLanguageInitialized(this).observe(this) {
            if (!it) {
                val connectivity = ConnectivityLiveData(applicationContext)
                // Every offline report shows both the internet dialog and a long toast, so each
                // further loss of connection before setup repeats them.
                connectivity.observe(this) {
                    if (it) {
                        checkDefaultLanguage()
                        // Once online, the observer registered above is removed, so later
                        // connectivity changes do not run the default setup again.
                        connectivity.removeObservers(this)
                    } else {
                        InternetDialog.show(this) {}
                        Toast.makeText(
                            applicationContext,
                            getString(CoreR.string.check_internet),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }


    /**
     * Binds the top bar, the picker list and the download card to ViewModel state. It must run in
     * onCreate before any picker is opened, because the picker relies on these observers for list
     * refreshes.
     */
    private fun observeData() {

        val leftLanguageTextView = binding.appBarMain.layoutLeftLanguage.tvCountry
        val rightLanguageTextView = binding.appBarMain.layoutRightLanguage.tvCountry

        // Loads the stored languages, which then flow into the sourceLanguage and targetLanguage
        // observers below.
        translateViewModel.loadLanguages(binding.root.context)

        // The label always shows the display name for the code, for example "fr" becomes "French"
        // in an English locale. The placeholder value skips the flag and the LanguageViewModel
        // update.
        translateViewModel.sourceLanguage.observe(this) { languageCode ->
            leftLanguageTextView.text = Locale(languageCode).displayLanguage
            if (languageCode != getString(CoreR.string.str_select_title)) {
                languageViewModel.selectedSourceLanguage.postValue(LanguageViewModel.LanguageModel(languageCode))
                // The flag drawable is looked up by a name equal to the language code, so a code
                // such as "es" needs a drawable named es; getIdentifier returns 0 when none
                // exists.
                binding.appBarMain.layoutLeftLanguage.ivFlag.setImageResource(
                    resources.getIdentifier(
                        languageCode,
                        "drawable",
                        packageName
                    )
                )
            }
        }
        // Mirrors the source observer for the right-hand side and selectedTargetLanguage.
        translateViewModel.targetLanguage.observe(this) { languageCode ->
            rightLanguageTextView.text = Locale(languageCode).displayLanguage
            if (languageCode != getString(CoreR.string.str_select_title)) {
                languageViewModel.selectedTargetLanguage.postValue(LanguageViewModel.LanguageModel(languageCode))
                binding.appBarMain.layoutRightLanguage.ivFlag.setImageResource(
                    resources.getIdentifier(
                        languageCode,
                        "drawable",
                        packageName
                    )
                )
            }
        }

        // A finished download marks that model LOCAL by storing the enum's ordinal, then reloads
        // the list for the side in languageType so the open picker shows the new status.
        languageViewModel.downloadedLanguage.observe(this) { modelUrl ->
            lifecycleScope.launch {
                translateViewModel.updateModelStatus(
                    this@TranslateAllMainActivity,
                    modelUrl,
                    ModelStatus.LOCAL.ordinal
                )

                translateViewModel.refreshLanguageList(
                    this@TranslateAllMainActivity, languageType
                )
            }

        }

        // Any change to the downloaded model set also refreshes the list for the current side.
        languageViewModel.downloadedModels.observe(this) {
            translateViewModel.refreshLanguageList(this, languageType)
        }

        translateViewModel.languageList.observe(this) { languageList ->
            if (::languageAdapter.isInitialized) {
                languageAdapter.updateLanguages(languageList)
            }
        }

        // The card is made visible before the state is checked, so only Idle ends with it hidden.
        languageViewModel.downloadState.observe(this
        ) { downloadState ->
            // Idle hides the card; Completed and Started show it and switch views inside it.
            binding.appBarMain.cardDownloadState.visibility = View.VISIBLE
            if (downloadState == DownloadState.Idle) {
                binding.appBarMain.cardDownloadState.visibility = View.GONE
            } else if (downloadState == DownloadState.Completed) {

                binding.appBarMain.tvDownloadState.setText(R.string.translate_all_your_download_completed)
                // Completed and Started share the text view but swap between the finished and
                // progress children of the switcher.
                binding.appBarMain.switcherDownloadState.showViewInSwitcher(
                    binding.appBarMain.downloadCompletedView
                )

            } else if (downloadState == DownloadState.Started) {
                binding.appBarMain.tvDownloadState.setText(R.string.translate_all_your_download_started)
                binding.appBarMain.switcherDownloadState.showViewInSwitcher(
                    binding.appBarMain.downloadProgressView
                )
            }

        }
    }


    /**
     * Sets defaults only while the initialized flag is false. It pairs the device language with
     * English as source and target, or English with Spanish when the device is already English.
     */
    fun checkDefaultLanguage() {
        translateViewModel.isLanguageInitialized(this).observe(this) { value ->
            if (!value) {
                val deviceLanguage: String = Locale.getDefault().language.toString()
                var targetLanguage = "en"
                // Example: a device in "fr" downloads the fr model and saves source fr, target en.
                // A device in "en" downloads es and saves source en, target es.
                if (deviceLanguage == "en") {
                    languageViewModel.downloadModel("es")
                    targetLanguage = "es"
                } else {
                    languageViewModel.downloadModel(deviceLanguage)
                }

                // Each available model is first marked REMOTE in its own coroutine, and each one
                // also sets the initialized flag to true. That flag turns off this observer's
                // branch and the one in checkInternet.
                languageViewModel.availableModels.forEach {
                    lifecycleScope.launch {
                        translateViewModel.updateModelStatus(
                            this@TranslateAllMainActivity,
                            it.code,
                            ModelStatus.REMOTE.ordinal
                        )
                        translateViewModel.setLanguageInitialized(
                            this@TranslateAllMainActivity, true
                        )
                    }

                }

                // The saves run right away on the main thread, without waiting for the download or
                // the status coroutines.
                translateViewModel.saveLanguage(this, LanguageKeys.sourceLanguageKey, deviceLanguage)
                translateViewModel.saveLanguage(this, LanguageKeys.targetLanguageKey, targetLanguage)
            }
        }
    }

    /**
     * Handles the picker's confirm button. With no row selected nothing is saved, but the change
     * hook still runs and the dialog still closes.
     */
    private fun onLanguageConfirmed(
        dialog: Dialog,
        view: View,
        it: View?
    ) {
        translateViewModel.onLanguagesChanged(this@TranslateAllMainActivity)
        // Saves under languageType, so the left picker writes the source key and the right picker
        // writes the target key.
        languageAdapter.selectedLanguage?.code?.let { language ->
            translateViewModel.saveLanguage(
                view.context, languageType, language
            )
        }
        dialog.dismiss()
    }

    /**
     * Hides the bottom-bar container on the history and favorite screens and shows it everywhere
     * else. It runs alongside onDestinationChanged, which toggles the bottom navigation view
     * itself.
     */
    private fun onNavDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (destination.id) {
            R.id.navigation_history, R.id.navigation_favorite -> {
                setBottomNavVisibility(View.GONE)
            }

            else -> {
                setBottomNavVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Navigates to the tapped item's destination, shows an interstitial only when showInterstitial
     * is set, and logs an event whose name ends with the item's numeric resource id.
     */
    private fun onBottomNavItemSelected(
        item: MenuItem
    ): Boolean {
        NavigationUI.onNavDestinationSelected(item, navController)
        if (this.showInterstitial)
            AdUtils.showInterstitial(
                this,
                configKeys?.interstitialEnableKey,
                "translate_inters",
                null
            )
        firebaseAnalytics.logEvent("bottom_navigation_${item.itemId}", null)
        return true
    }

    /**
     * Same flow as the bottom bar, and it also closes the drawer and passes the item title to
     * MainViewModel as the drawer title.
     */
    private fun onDrawerItemSelected(
        drawerLayout: DrawerLayout,
        item: MenuItem
    ): Boolean {
        NavigationUI.onNavDestinationSelected(item, navController)
        if (this.showInterstitial)
            AdUtils.showInterstitial(
                this,
                configKeys?.interstitialEnableKey,
                "translate_inters",
                null
            )

        drawerLayout.closeDrawer(GravityCompat.START)
        mainViewModel.setDrawerTitle(item.title.toString())
        firebaseAnalytics.logEvent("drawer_navigation_${item.itemId}", null)
        return true
    }


    /**
     * The graph node's label is changed before navigating, so the toolbar title for the messaging
     * screen becomes the MessagingApp name for the package id. The destination reads the id from
     * "package_id".
     */
    override fun openMessaging(packageId: String) {
        val bundle = Bundle().apply {
            putString("package_id", packageId)
        }
        this.navController.graph.findNode(R.id.navigation_messaging)
            ?.label = MessagingApp.fromPackageId(packageId).name
        this.navController.navigate(
            R.id.navigation_messaging,
            args = bundle
        )
    }

    /**
     * Registered in onCreate through the interface. It hides the bottom navigation view on history
     * and favorite and shows it on any other destination.
     */
    override fun onDestinationChanged(
        controller: NavController, destination: NavDestination, arguments: Bundle?
    ) {
        val hidesBottomNav = destination.id == R.id.navigation_history ||
                destination.id == R.id.navigation_favorite
        binding.appBarMain.bottomNavigationView.visibility = if (hidesBottomNav) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun navigateBack() {
        onSupportNavigateUp()
    }

    /**
     * Labels the chat destination with the group id before navigating, then passes both ids under
     * "group_id" and "package_id".
     */
    override fun openChatTranslate(groupId: String, packageId: String) {
        val bundle = Bundle().apply {
            putString("group_id", groupId)
            putString("package_id", packageId)
        }
        this.navController.graph.findNode(R.id.navigation_chat_translate)?.label = groupId
        this.navController.navigate(
            R.id.navigation_chat_translate,
            args = bundle
        )
    }

    /**
     * Opens a system chooser with plain text made of the share string followed by a store page
     * address built from packageName. The new-task flag is added to the intent.
     */
    private fun shareApp() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(CoreR.string.str_share_app) +
                    "https://play.google.com/store/apps/details?id=" + packageName
        )
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, null))
        firebaseAnalytics.logEvent("share_item_clicked", null)
    }


    /**
     * Takes a View visibility constant such as View.GONE and applies it to the bottom-nav
     * container, not to the bottom navigation view itself.
     */
    fun setBottomNavVisibility(v: Int) {
        binding.appBarMain.bottomNavContainer.visibility = v
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_no -> {
                alertDialog.dismiss()
            }

            R.id.btn_yes -> {
                alertDialog.dismiss()
                // Confirming also closes the activity.
                finish()
            }

            R.id.ll_share -> {
                shareApp()
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }

            // Opens the language picker for the tapped side. The left view sets the source key and
            // the right view sets the target key, and confirmation saves under that key.
            R.id.right_lang_selection, R.id.left_lang_selection -> {
                val view = v
                if (view == null) return
                languageType = LanguageKeys.sourceLanguageKey
                if (view.id == R.id.right_lang_selection) {
                    languageType = LanguageKeys.targetLanguageKey
                }
                val dialog = Dialog(this)
                val popupView = layoutInflater.inflate(R.layout.language_dropdown_list, null)

                val btnSelect = popupView.findViewById<ImageButton>(R.id.btn_select)!!
                val rvLanguage = popupView.findViewById<RecyclerView>(R.id.rv_language)!!

                // A new observer is added on every open. Each emission builds a new adapter, whose
                // first callback marks the tapped code DOWNLOADING and then starts its download,
                // and whose second callback shows the internet dialog.
                translateViewModel.getLanguages(
                    view.context, languageType
                ).observe(this) { value ->
                    rvLanguage.layoutManager = LinearLayoutManager(this)
                    languageAdapter =
                        LanguageAdapter(value, { _, langCode ->
                            lifecycleScope
                                .launch {
                                    translateViewModel.updateModelStatus(
                                        view.context,
                                        langCode,
                                        ModelStatus.DOWNLOADING.ordinal
                                    )
                                    languageViewModel.downloadModel(langCode)
                                }
                        }, {
                            InternetDialog.show(this) { }
                        })
                    rvLanguage.adapter = languageAdapter
                }

                btnSelect.setOnClickListener { it ->

                    onLanguageConfirmed(dialog, view, it)

                }
                dialog.setContentView(popupView)
                // Integer division truncates before scaling. For example, a 1080 by 2340 screen
                // gives a width of 10*100 = 1000 and a height of 23*80 = 1840.
                dialog.window?.setLayout(
                    ScreenUtils.getScreenSize(this).width / 100 * 100,
                    ScreenUtils.getScreenSize(this).height / 100 * 80
                )

                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window?.setDimAmount(1f)
                dialog.show()
            }

            // A when branch may use any expression, so the swap button is matched by the id read
            // from the binding at click time.
            binding.appBarMain.btnSwap.id -> swapLanguages()
        }
    }

    /**
     * Order matters: configKeys must be set before any navigation can show an interstitial, and
     * observeData must run before the picker can be opened.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.configKeys = intent.extras?.let {
            BundleCompat.getParcelable(
                it,
                "configKeys",
                ConfigKeys::class.java
            )
        }
        // Forces the light theme for the whole app process, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Obtain the FirebaseAnalytics instance.
        this.firebaseAnalytics = Firebase.analytics

        // Starts first-run default setup if needed.
        checkInternet()

        binding.appBarMain.layoutLeftLanguage.leftLangSelection.setOnClickListener(this)
        binding.appBarMain.layoutRightLanguage.rightLangSelection.setOnClickListener(this)
        binding.appBarMain.btnSwap.setOnClickListener(this)
        binding.llMenuAction.setOnClickListener(this)
        binding.llShare.setOnClickListener(this)
        observeData()

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView = binding.navView

        val bottomNavigationView =
            findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!
        this.navController = findNavController(R.id.nav_host_fragment_content_main)
        // Registers the activity's own onDestinationChanged; a second listener is added below.
        navController.addOnDestinationChangedListener(this)

        // These three destinations count as top level, so navigating up from them opens the drawer
        // instead of going back.
        this.appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.toChatNav,
                R.id.navigation_translate,
                R.id.navigation_conversation
            ),
            drawerLayout
        )

        setupNavigationView(navController, navView)
        setupBottomNav(navController, bottomNavigationView)

        mainViewModel.setNavigationListener(this)

        navController.addOnDestinationChangedListener(this::onNavDestinationChanged)
        bottomNavigationView.setOnItemSelectedListener(this::onBottomNavItemSelected)
        navView.setNavigationItemSelectedListener { item ->
            this.onDrawerItemSelected(
                drawerLayout,
                item
            )
        }
        // The home grid entry that opened the module picks the page or destination shown first.
        when (intent.getStringExtra(app.drawer.DrawerItem.EXTRA_TOOL)) {
            "VOICE_TRANSLATE" -> translateViewModel.setMenuTitle(getString(R.string.title_menu_voice_translate))
            "CAMERA_TRANSLATE" -> translateViewModel.setMenuTitle(getString(R.string.title_menu_camera_translate))
            "CONVERSATION_TRANSLATE" -> navController.navigate(R.id.navigation_conversation)
        }
        // The app bar content is hidden only once the drawer is fully open and shown again once it
        // is fully closed; sliding alone changes nothing.
        drawerLayout.addDrawerListener(
            object : DrawerLayout.DrawerListener {
                override fun onDrawerOpened(drawerView: View) {
                    binding.appBarMain.root.visibility = View.GONE
                }

                override fun onDrawerClosed(drawerView: View) {
                    binding.appBarMain.root.visibility = View.VISIBLE
                }

                override fun onDrawerStateChanged(newState: Int) {
                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                }

            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_nav_menu, menu)
        return true
    }

    /**
     * Menu items whose ids match graph destinations navigate there; any other item falls through
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        item.onNavDestinationSelected(this.navController) || super.onOptionsItemSelected(item)


    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Uses appBarConfiguration, so up from a top-level destination opens the drawer. Other
        // destinations pop the back stack, and the activity default runs only when neither
        // applies.
        return navController.navigateUp(this.appBarConfiguration) ||
                super.onSupportNavigateUp()
    }

    fun setupBottomNav(
        controller: NavController,
        view: BottomNavigationView
    ) {
        // Clearing the tint list keeps the icons' own drawable colors instead of the selected and
        // unselected tint.
        view.itemIconTintList = null
        view.setupWithNavController(controller)
    }

    /**
     * Like setupBottomNav but for the drawer; the custom item listener set in onCreate replaces
     * the selection listener installed here.
     */
    fun setupNavigationView(controller: NavController, view: NavigationView) {
        view.itemIconTintList = null
        view.setupWithNavController(controller)
    }

    companion object
}
