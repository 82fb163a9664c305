package com.eltania.cameratranslate.aitranslate

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import app.appopen.AppOpenAd
import app.rate.RemoteConfigHelper
import app.splash.BaseSplashActivity
import com.helper.ads.library.core.utils.CoreSharedPreferences
import o9.AppLovinAdManager

/**
 * The launcher: the app's icon and a progress bar while BaseSplashActivity runs consent, remote
 * config and the ad start-up; then onboarding in the first session, the main screen after it.
 */
class SplashActivity : BaseSplashActivity() {

    // Inflated on first use: the base starts the progress animation inside its onCreate, before
    // the view is set as content.
    private val splashRoot: View by lazy { layoutInflater.inflate(R.layout.activity_splash, null) }
    /**
     * Also lazy; the first progress update forces splashRoot to inflate too.
     */
    private val progressBar: ProgressBar by lazy { ViewCompat.requireViewById<ProgressBar>(splashRoot, R.id.progress_loading) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After super.onCreate, splashRoot may already exist if the base's animation touched it.
        splashRoot.setBackgroundColor(getSplashBackgroundColor())
        ViewCompat.requireViewById<ImageView>(splashRoot, R.id.splash_img).setImageDrawable(icon)
        // Content is set last, once background and icon are in place.
        setContentView(getSplashView())
    }

    override fun getMainActivityClass(): Class<*> = LinguaChatMainActivity::class.java

    /** Onboarding while the first session lasts, the main screen after it. */
    override fun getNextActivityClass(): Class<*> =
        if (CoreSharedPreferences.getIsFirstSession()) OnboardingActivity::class.java
        else LinguaChatMainActivity::class.java

    /** No pending first session of its own: the first session goes to onboarding without the app-open ad. */
    override fun isFirstSessionPending(): Boolean = false

    override fun getAppOpenAd(): AppOpenAd = AppOpenAd(AppLovinAdManager("app_lovin_app_open_id"), "splash")

    /**
     * Read from remote config on each call.
     */
    override fun isAdEnabled(): Boolean = RemoteConfigHelper.getBoolean("app_open_enabled")

    override fun getSplashView(): View = splashRoot

    // Read while the base class is being constructed, so it is a constant.
    override fun getAnimatorDuration(): Long = 5000L

    override fun setSplashProgress(value: Int) {
        progressBar.progress = value
    }
}
