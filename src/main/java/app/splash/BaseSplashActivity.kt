/*
 * Runs the app's splash screen: it starts a progress animation, then asks for consent and fetches
 * remote config in parallel while ad networks start up, and finally routes the user onward. A
 * coroutine on the activity's lifecycle scope awaits a set of jobs chosen by purchase state and by
 * whether an app-open ad exists, then runs setup, the subclass hooks and routing. Premium users go
 * straight to the main activity through navigateNext. Other users either go to the next activity
 * directly or are handed to the app-open ad, with the first-session state deciding which.
 * Subclasses supply the target classes, the views, the timing and the ad object.
 */
package app.splash

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.analytics.util.getAnalytics
import app.appopen.AppOpenAd
import app.consent.ConsentManager
import app.core.AppContext
import com.helper.ads.library.core.utils.DebugLogger
import app.adconfig.AdConfig
import app.adconfig.AdConfigProvider
import onboarding.OnBoardingActivity
import app.paywall.SetupHelper
import app.ads.AdLoaderFactory
import app.ads.FirstAdLoader
import app.rate.RateManager
import app.rate.RemoteConfigHelper
import app.rate.parseColorOr
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.util.Date

/**
 * Base splash activity whose abstract members give the target activities, the first-session flag,
 * the app-open ad and how progress is drawn.
 */
abstract class BaseSplashActivity : AppCompatActivity() {
    /**
     * Minimum splash time in milliseconds. With the default of 0, delayJob finishes at once, so
     * the extra wait in the non-ad paths adds nothing.
     */
    open fun getDelayMillis(): Long = 0L
    protected abstract fun getMainActivityClass(): Class<*>
    protected abstract fun getNextActivityClass(): Class<*>
    protected abstract fun isFirstSessionPending(): Boolean
    abstract fun getAppOpenAd(): AppOpenAd?
    protected abstract fun isAdEnabled(): Boolean
    protected abstract fun getSplashView(): View
    private val adConfig: AdConfig by lazy { AdConfigProvider.get() }
    open fun getBackgroundColorRes() = android.R.color.white
    protected abstract fun getAnimatorDuration(): Long
    protected abstract fun setSplashProgress(value: Int)
    protected open fun onInitComplete() {}
    protected open suspend fun onPostInit(purchaseIsActive: Boolean) {}

    /**
     * Reads the remote value "splash_background_color" and falls back to the resolved background
     * resource color when parseColorOr does not supply one.
     */
    protected fun getSplashBackgroundColor(): Int =
        parseColorOr("splash_background_color", ContextCompat.getColor(this, getBackgroundColorRes()))

    open val icon: Drawable
        get() = packageManager.getApplicationIcon(applicationInfo)

    /**
     * The flag must be set so the window draws the status bar background and the assigned color
     * shows.
     */
    protected fun applyStatusBarColor(color: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    private val Context.appName: String
        get() = applicationInfo.loadLabel(packageManager).toString()

    /**
     * Counts from 0 to 98 so the last step up to 100 is set explicitly once routing begins. The
     * duration comes from the subclass when this field is initialised, during construction.
     */
    private val animator = ValueAnimator.ofInt(0, 98).apply {
        addUpdateListener { (it.animatedValue as? Int)?.let(::setSplashProgress) }
        duration = getAnimatorDuration()
    }

    /**
     * Example: with remote "app_open_enabled" true and the boolean extra "from_module" true, the
     * key is "app_open_enable_from_module". If either is false or missing, the key is
     * "app_open_enabled".
     */
    fun getAppOpenKey(): String =
        if (RemoteConfigHelper.getBoolean("app_open_enabled") &&
            intent.extras?.getBoolean("from_module") == true
        ) "app_open_enable_from_module" else "app_open_enabled"

    /**
     * Premium path: this opens the main activity, not the next one.
     */
    private fun navigateNext() {
        // isAssignableFrom also matches subclasses. Because the onboarding or tutorial screen is
        // skipped, its start and end events are logged together with isPremium true.
        if (OnBoardingActivity::class.java.isAssignableFrom(getNextActivityClass())) {
            AppContext.getAnalytics().logEvent("on_boarding_start", bundleOf("isPremium" to true))
            AppContext.getAnalytics().logEvent("on_boarding_end", bundleOf("isPremium" to true))
        } else if (TutorialActivity::class.java.isAssignableFrom(getNextActivityClass())) {
            AppContext.getAnalytics().logEvent("tutorial_start", bundleOf("isPremium" to true))
            AppContext.getAnalytics().logEvent("tutorial_end", bundleOf("isPremium" to true))
        }

        // Incoming extras are copied so the main activity gets the same launch data. The
        // first-session flag is updated before finish.
        val intent = Intent(this, getMainActivityClass())
        this.intent.extras?.let(intent::putExtras)
        startActivity(intent)
        CoreSharedPreferences.updateFirstSessionShowMain()
        finish()
    }


    /**
     * Logs the elapsed time since from. Example: a start at 1000 ms with the current time at 1350
     * ms logs 350.
     */
    private fun logTimingEvent(event: String, from: Date) {
        AppContext.getAnalytics().logEvent(
            event, bundleOf(
                "time(ms)" to (Date().time - from.time)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ad manager and rate counter are reset before any UI setup, on every creation of the
        // splash.
        AdManager.getInstance().initialize()
        RateManager.resetRateCount(null)
        // Lets the layout extend under the system bars, which are then hidden for a full-screen
        // splash.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        WindowInsetsControllerCompat(window, window.decorView).hide(
            WindowInsetsCompat.Type.systemBars()
        )
        // An enabled callback consumes back presses, so back only logs an event and does not close
        // the splash.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AppContext.getAnalytics().logEvent("SPLASH_BACK_PRESSED", null)
                }
            }
        )
        AppContext.getAnalytics().logEvent("SPLASH_PAGE_SEEN", null)

        // -1 means the intent carries no notification type. Values other than 0 and 1 log nothing.
        when (intent.getIntExtra("from_notif_type", -1)) {
            0 -> AppContext.getAnalytics().logEvent("APP_START_DEFAULT_NOTIF", null)
            1 -> AppContext.getAnalytics().logEvent("APP_START_PERIODIC_NOTIF", null)
        }
        applyStatusBarColor(getSplashBackgroundColor())
        // Preferences must be initialised before the open count and first-session state are
        // updated.
        CoreSharedPreferences.tryInit(this)
        CoreSharedPreferences.incrementAppOpenCount()
        CoreSharedPreferences.updateFirstSessionInSplash()
        animator.start()
        // Tied to the lifecycle, so this coroutine and its children are cancelled if the activity
        // is destroyed mid-init.
        lifecycleScope.launch {
            // Consent and config start concurrently through async. They are awaited only below,
            // and only in the branches that list them.
            val consentJob = async {
                suspendCoroutine { continuation ->
                    AppContext.getAnalytics().logEvent("CONSENT_START", null)
                    val from = Date()
                    ConsentManager.requestConsent(this@BaseSplashActivity, false) {
                        logTimingEvent("CONSENT_INIT", from)
                        AppContext.getAnalytics().logEvent("CONSENT_INIT_SUCCESS", null)
                        continuation.resume(it)
                    }
                }
            }

            val configJob = async {
                val from = Date()
                AppContext.getAnalytics().logEvent("REMOTE_CONFIG_START", null)
                // Resumes with true even when the fetch fails, so a failed config never blocks the
                // splash. Only the logged event differs.
                suspendCoroutine { continuation ->
                    RemoteConfigHelper.fetchConfig {
                        logTimingEvent("REMOTE_CONFIG_INIT", from)
                        AppContext.getAnalytics().logEvent(if (it) "REMOTE_CONFIG_SUCCESS" else "REMOTE_CONFIG_FAIL", null)
                        continuation.resume(true)
                    }
                }
            }

            adConfig.initAdMost(this@BaseSplashActivity) {}
            // Started as a job so the minimum delay runs alongside the other work and only holds
            // things up when awaited.
            val delayJob = async {
                delay(getDelayMillis())
                suspendCoroutine<Unit> { continuation -> continuation.resume(Unit) }
            }
            adConfig.tryNetworkInit(this@BaseSplashActivity)

            // The minimum splash delay is only awaited when no app-open ad will be shown
            if (CoreSharedPreferences.purchaseIsActive) {
                FirstAdLoader.load(this@BaseSplashActivity, false)
                AdLoaderFactory.load(this@BaseSplashActivity, false)

                if (getAppOpenAd() != null) awaitAll(configJob)
                else awaitAll(configJob, delayJob)

            } else {
                if (getAppOpenAd() != null) awaitAll(consentJob, configJob)
                else awaitAll(consentJob, configJob, delayJob)
            }

            // Setup runs only after the awaited jobs, so remote config has been fetched by then.
            SetupHelper.getInstance().setup(this@BaseSplashActivity)
            // Child coroutine not awaited: ad network timing is logged in the background while
            // routing continues.
            launch {
                val from = Date()
                adConfig.awaitAdNetwork()
                logTimingEvent("AD_NETWORK_INT", from)
            }

            onInitComplete()

            DebugLogger.log(null, "POST_INIT started")
            // Receives the current purchase state. A subclass can suspend here, and routing waits
            // for it.
            onPostInit(CoreSharedPreferences.purchaseIsActive)
            DebugLogger.log(null, "POST_INIT completed")

            val appOpenKey = getAppOpenKey()
            // The app-open key is read before routing, so it reflects the intent and config as
            // they are now.
            if (CoreSharedPreferences.purchaseIsActive) navigateNext()
            else {
                CoreSharedPreferences.tryInit(this@BaseSplashActivity)
                if (isAdEnabled()) {
                    // xor is true only when exactly one flag is set. Example: first session true
                    // and pending false skips the ad and opens the next activity. Both true or
                    // both false fall through to the app-open ad.
                    if (CoreSharedPreferences.getIsFirstSession() xor isFirstSessionPending()) {
                        // Pausing stops the animator from overwriting the final 100 with a lower
                        // value.
                        animator.pause()
                        setSplashProgress(100)
                        startActivity(Intent(this@BaseSplashActivity, getNextActivityClass()).also { intent ->
                            this@BaseSplashActivity.intent.extras?.let { intent.putExtras(it) }
                        })
                        finish()
                    } else {
                        (getAppOpenAd())?.apply {
                            // Progress is completed only when the ad reports it has finished. This
                            // code does not start the next activity or finish the splash on this
                            // path.
                            setOnFinished {
                                animator.pause()
                                setSplashProgress(100)
                            }
                            showAd(this@BaseSplashActivity, appOpenKey, getNextActivityClass())
                        } ?: run {
                            animator.pause()
                            setSplashProgress(100)
                            startActivity(Intent(this@BaseSplashActivity, getNextActivityClass()).also { intent ->
                                this@BaseSplashActivity.intent.extras?.let { intent.putExtras(it) }
                            })
                            finish()
                        }
                    }
                } else {
                    (getAppOpenAd())?.apply {
                        setOnFinished {
                            animator.pause()
                            setSplashProgress(100)
                        }
                        showAd(this@BaseSplashActivity, appOpenKey, getNextActivityClass())
                    } ?: run {
                        animator.pause()
                        setSplashProgress(100)
                        startActivity(Intent(this@BaseSplashActivity, getNextActivityClass()).also { intent ->
                            this@BaseSplashActivity.intent.extras?.let { intent.putExtras(it) }
                        })
                        finish()
                    }
                }
            }
        }
    }

    companion object
}
