package onboarding

import app.ads.BaseAdManager
import ads.LoadedInterstitial
import app.analytics.util.getAnalytics
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.core.AppContext
import com.google.firebase.analytics.FirebaseAnalytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import databinding.OnBoardingBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import app.ads.AdManager
import app.paywall.SetupHelper
import rate.RateState
import app.rate.RemoteConfigHelper
import app.rate.isAppDebuggable
import resources.R
import startup.StartupHandler
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.util.Calendar
import java.util.Date

/**
 * Abstract base implementation for in‑app onboarding / walkthrough screens.
 *
 * This class is responsible for:
 *  - Inflating the root onboarding layout ([OnBoardingBinding])
 *  - Configuring the [ViewPager2] pager ([pager]) and its transitions
 *  - Binding pages from an [OnBoardingConfig] via [PagesAdapter]
 *  - Managing navigation (back button and system back)
 *  - Handling interstitial ad lifecycle (preload & show)
 */
abstract class OnBoardingActivity : AppCompatActivity() {

    /**
     * Indicates that the interstitial preload has completed.
     * Set in [onAdLoaded].
     */
    var ready: Boolean = false

    /** Guard flag to avoid launching main activity twice. */
    var launching: Boolean = false

    /** Number of taps counted on the mediation debugger view. */
    var debugTapCount: Int = 0

    /** Inflated binding backing the activity view tree. */
    private lateinit var binding: OnBoardingBinding

    /** Shared Preferences key storing first open flag. */
    private val firstOpenKey = "FirstOpen"

    /** Shared Preferences key storing last open timestamp (millis). */
    private val lastOpenTimeKey = "LastOpenTime"

    /** Creates the configuration describing the onboarding pages. Implemented in child activities. */
    abstract fun createPageConfig(): OnBoardingConfig

    /** Current pages configuration. */
    val pages: OnBoardingConfig by lazy { createPageConfig() }

    /** Drawable resource of the back icon. */
    @get:DrawableRes
    open val backIconRes: Int get() = R.drawable.def_on_boarding_back

    /**
     * Helper for inflating a binding into the front container, above the pager,
     * and adding its root view.
     */
    fun <VB : ViewBinding> addFrontView(block: (LayoutInflater, ViewGroup, Boolean) -> VB): VB {
        val frontContainer = binding.containerFront
        val layoutInflater: LayoutInflater = LayoutInflater.from(frontContainer.context)
        val fBinding: VB = block(layoutInflater, frontContainer, false)
        frontContainer.addView(fBinding.root)
        return fBinding
    }

    /** Firebase analytics instance. */
    val analytics: FirebaseAnalytics by lazy { AppContext.getAnalytics() }

    /** Placement name handed to [SetupHelper] when the onboarding is shown. */
    abstract val placementName: String

    /** Callback obtained from [StartupHandler], invoked shortly after the pages are shown. */
    private var pageLoadCallback: ((Boolean) -> Unit) -> Unit = StartupHandler.create(this)

    /** Target Activity to launch after onboarding completes. */
    abstract val mainActivityClass: Class<*>

    /** Ad manager responsible for interstitial preload & display. */
    abstract val interstitialLoader: BaseAdManager?

    /** Whether the interstitial preload has completed. */
    val isReady: Boolean get() = ready

    /** When true, the interstitial is skipped during the first session. */
    open val isSkippable: Boolean get() = false

    /** Direct pager accessor (used internally by navigation handlers). */
    val pager get() = binding.pager

    /**
     * Finishes onboarding, showing the interstitial first when [showAd] is set
     * and an ad manager is available.
     */
    fun showAdAndProceed(showAd: Boolean) {
        // The flag is set before any branch runs and is never reset, so later calls (a second tap,
        // or the ad continuation) return here and the main activity starts at most once.
        if (launching) return
        launching = true
        val ad = interstitialLoader
        AppContext.getAnalytics().logEvent("${eventPrefix}_end", null)
        val runMain = Runnable { launchMain() }
        // Preferences are initialised before the first-session flag is read.
        CoreSharedPreferences.tryInit(this)
        // A skippable onboarding in the first session goes straight to the main activity, with no
        // ad and no call to setInterstitialShown.
        if (isSkippable && CoreSharedPreferences.getIsFirstSession()) {
            runMain.run()
        } else {
            if (showAd && ad != null) {
                val r = ad.getInterstitialAd(this, "on_boarding_inters_enabled", null, null)
                (r as? LoadedInterstitial)?.onDismissed {
                    val intersEnabled = RemoteConfigHelper.getBoolean("on_boarding_inters_enabled")
                    // Recorded as shown only if the preload has completed and the remote flag is
                    // on at dismissal time.
                    SetupHelper.getInstance().setInterstitialShown(isReady && intersEnabled)
                }
                // runMain is handed to the ad manager as the continuation instead of being run
                // here.
                ad.showInterstitialNow(this, "on_boarding_inters_enabled", eventPrefix, runMain)
            } else {
                SetupHelper.getInstance().setInterstitialShown(false)
                runMain.run()
            }
        }
    }

    /**
     * Finalize onboarding: persist first-session flag and launch main activity.
     */
    private fun launchMain() {
        CoreSharedPreferences.tryInit(this)
        CoreSharedPreferences.updateFirstSessionShowMain()
        AppContext.getAnalytics().logEvent("home_page", null)
        // Extras from the launching intent are forwarded to the main activity. finish() drops
        // onboarding from the back stack.
        startActivity(Intent(this,mainActivityClass).apply { intent.extras?.let { putExtras(it) } })
        finish()
    }

    /**
     * Called after interstitial preload completes. Sets the ready flag,
     * calls [onBeforeShowPages], and notifies subclass via [onPageSelected].
     */
    private fun onAdLoaded()  {
        // The flag is set before the hooks run, so onPageSelected below receives isReady = true.
        ready = true
        onBeforeShowPages()
        val initial = pager.currentItem
        onPageSelected(initial, pages.isLastPage(initial), ready)
        RateState.getInstance().setReady(true)
    }

    /** Subclass hook: called right after the content view is set. */
    abstract fun initViews()

    /** Subclass hook: called once the interstitial preload has completed. */
    abstract fun onBeforeShowPages()

    /** Subclass hook: called before preloading the interstitial when interstitials are enabled. */
    open fun onBeforeInterstitial() {}

    /**
     * Subclass hook: update overlay UI when page / readiness state changes.
     */
    abstract fun onPageSelected(index: Int, isLastPage: Boolean, isReady: Boolean)

    /** Analytics event prefix for this onboarding. */
    open val eventPrefix: String get() = "on_boarding"

    /** Subclass hook: raw scroll callback distributed from [PageChangeListener]. */
    open fun onPageScrolled(position: Int, positionOffset: Float) {}

    /**
     * Listener bridging ViewPager2 scroll & selection to higher-level logic & analytics.
     */
    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@OnBoardingActivity.onPageScrolled(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            analytics.logEvent("${eventPrefix}_page_$position", null)
            // The overlay back button is hidden on the first page, since there is no previous
            // page.
            binding.backButton.visibility = if (position > 0) View.VISIBLE else View.GONE
            onPageSelected(position, pages.isLastPage(position), isReady)
        }
    }

    /** Reference passed to ViewPager2 to receive page change callbacks. */
    val pageChangeListener by lazy { PageChangeListener() }

    /** Transformer forwarding each page's position to its view holder. */
    val pageTransformer: ViewPager2.PageTransformer by lazy {
        ViewPager2.PageTransformer { page, position -> transformPage(page, position) }
    }

    /**
     * Creates the onboarding view hierarchy, configures system bars, attaches listeners,
     * sets up pager and preloads the interstitial.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContext.getAnalytics().logEvent("${eventPrefix}_start", null)
        val windowInsetsController: WindowInsetsControllerCompat =
            WindowCompat.getInsetsController(window, window.decorView)
        // Behavior 2: hidden system bars reappear transiently on swipe.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view: View, windowInsets: WindowInsetsCompat ->
            // Keep the system bars hidden whenever insets are applied.
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            return@setOnApplyWindowInsetsListener ViewCompat.onApplyWindowInsets(view, windowInsets )
        }

        // The binding must exist before initViews; addFrontView reads the lateinit binding and
        // fails if called earlier.
        binding = OnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        binding.backButton.apply {
            this.setImageResource(backIconRes)
            this.setOnClickListener(::onBackClicked)
        }

        // The mediation debugger trigger is reachable only in debuggable builds.
        if(this.isAppDebuggable()) {
            binding.mediationDebugger.apply {
                this.setOnClickListener(::onDebugTapped)
                this.setOnLongClickListener(::onDebugLongTapped)
                visibility = View.VISIBLE
            }
        } else {
            binding.mediationDebugger.visibility = View.GONE
        }

        pager.apply {
            this.registerOnPageChangeCallback(pageChangeListener)
            setPageTransformer(pageTransformer)
            // One page on each side stays attached, so neighbours receive transformer offsets
            // while swiping.
            setOffscreenPageLimit(1)
            // Swiping is controlled by remote config. When it is off, pages advance only by page
            // taps or back navigation.
            isUserInputEnabled = RemoteConfigHelper.getBoolean("on_boarding_user_input_enable")
            // The adapter is attached after the listener and transformer are registered.
            adapter = pages.adapter
        }

        // This callback is always enabled, so system back never closes onboarding. On the first
        // page it is consumed and only logged.
        val backPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val index = pager.currentItem
                    if (index > 0) {
                        pager.setCurrentItem(index - 1, true)
                    } else {
                        AppContext.getAnalytics().logEvent("ON_BOARDING_BACK_PRESSED", null)
                    }
                }
            }
        this@OnBoardingActivity.onBackPressedDispatcher.addCallback(
            this@OnBoardingActivity,
            backPressedCallback
        )

        // shouldShowOnBoarding writes preferences in "daily" and "once" modes, so it is evaluated
        // once per creation. When false, the main activity launches immediately with no ad.
        if(!shouldShowOnBoarding()){
            showAdAndProceed(false)
        } else {
            // Start interstitial preload; callback toggles readiness + UI binding
            interstitialLoader?.let {
                // The hook depends on the remote flag, but the preload below runs whenever a
                // loader exists. With no loader, onAdLoaded never runs and ready stays false.
                if(RemoteConfigHelper.getBoolean("on_boarding_inters_enabled")) {
                    onBeforeInterstitial()
                }
                it.preload(
                    this,
                    this,
                    "on_boarding_inters_enabled",
                    Runnable {
                        onAdLoaded()
                    }
                )
            }
            SetupHelper.getInstance().setPlacement(this.placementName)
            // lifecycleScope is cancelled on destroy, so the callback does not run if the activity
            // is gone within 500 ms.
            lifecycleScope.launch {
                delay(500)
                ensureActive()
                pageLoadCallback { }
            }
        }
    }

    /** Page transformation: forwards the page position to its view holder. */
    private fun transformPage(page: View, position: Float) {
        // ViewPager2 pages are children of its internal RecyclerView. Pages without a
        // PageViewHolder are skipped.
        val holder = (page.parent as? RecyclerView)?.findContainingViewHolder(page)
            as? PagesAdapter.PageViewHolder
        holder?.setOffset(position)
    }

    /**
     * Opens the mediation debugger when the view, after a long press colored its
     * background, is tapped more than six times within two seconds of the first tap.
     */
    private fun onDebugTapped(view: View) {
        // Taps are ignored until a long press has set a ColorDrawable background.
        if (view.background !is ColorDrawable) return

        // The window is measured from the first tap, because firstDebugTapTime is not updated on later
        // taps. The seventh tap within 2000 ms opens the debugger, as does each further tap in
        // that window.
        if (firstDebugTapTime > 0 && Date().time - 2000 < firstDebugTapTime) {
            debugTapCount++
            if(debugTapCount > 6) {
                AdManager.getInstance().showMediationDebugger(view.context)
            }
        } else {
            // A tap outside the window starts a new sequence that counts itself as the first tap.
            debugTapCount = 1
            firstDebugTapTime = Date().time
        }
    }
    /** Time of the first tap in the current debugger tap sequence. */
    var firstDebugTapTime = 0L
    /** Colors the debugger view red, which enables the tap sequence. */
    private fun onDebugLongTapped(view: View):Boolean {
        view.background = ColorDrawable(Color.RED)
        return true
    }

    /** User pressed the back button in overlay. Navigate to previous page. */
    private fun onBackClicked(view: View) {
        // The button is only visible when the position is greater than 0, so this moves to an
        // existing page.
        pager.setCurrentItem(pager.currentItem - 1, true)
    }

    override fun onDestroy() {
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The current page state, including the ready flag, is re-sent on every resume.
        val initial = pager.currentItem
        onPageSelected(initial, pages.isLastPage(initial), ready)
    }

    /**
     * Decide whether onboarding should display, based on remote configure setting
     * and first-open / last-open timestamps.
     */
    fun shouldShowOnBoarding(): Boolean {
        val showPages =
            when (RemoteConfigHelper.getString("on_boarding_launch_mode")) {
                "none" -> false
                "daily" -> {
                    val prefs = CoreSharedPreferences.pref
                    val lastOpen = prefs!!.getLong(lastOpenTimeKey, 0L)
                    val now = Calendar.getInstance().getTimeInMillis()
                    // 24 * 3600 * 1000 = 86,400,000 ms. A missing timestamp reads as 0, so the
                    // first run shows the pages. The timestamp is saved only when the pages are
                    // shown.
                    if (!(now - lastOpen >= (24 * 3600 * 1000))) {
                        false
                    } else {
                        saveLastOpenTime(now)
                        true
                    }
                }
                "once" -> {
                    val prefs = CoreSharedPreferences.pref
                    // If preferences are unavailable this is null, and the mode then reports
                    // false.
                    val isFirstOpen = prefs?.getBoolean(firstOpenKey, true)
                    // The flag is cleared on every call, so only the first evaluation in "once"
                    // mode returns true.
                    markFirstOpenDone()
                    isFirstOpen == true
                }
                else -> true
            }
        // Any other mode value, including an unset one, shows the onboarding every time.
        return showPages
    }

    /** Mark first open flag false so onboarding won't show in "once" mode again. */
    private fun markFirstOpenDone() {
        val prefs = CoreSharedPreferences.pref
        prefs?.edit()?.putBoolean(firstOpenKey, false)?.apply()
    }

    /** Persist last open timestamp (millis) for daily mode logic. */
    private fun saveLastOpenTime(time: Long) {
        val prefs = CoreSharedPreferences.pref
        prefs?.edit()?.putLong(lastOpenTimeKey, time)?.apply()
    }
}
