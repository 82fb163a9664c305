/*
 * Robolectric tests that drive the app's start-up the way a user meets it. The launcher intent
 * opens the splash, which must finish and record the next activity's intent. Robolectric only
 * records that intent, so each test builds the next activity from it by hand. The tests share the
 * main looper, which idle() advances in ten-second steps. Analytics events are cleared before each
 * test and the test premium flag is reset after each. The tests cover the first launch through
 * onboarding and the paywall, the offline sheet, a second launch that skips onboarding, and a
 * purchaser's path with no ads.
 */
package com.eltania.cameratranslate.aitranslate

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.ads2.NoInternetSheetDialog
import app.analytics.util.getAnalytics
import app.core.AppContext
import com.adapty.Adapty
import com.helper.ads.library.core.utils.CoreSharedPreferences
import o9.AppLovinAdManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class LaunchFlowTest {

    /**
     * Events collect in one shared list, so it is cleared here; the single { } lookups below then
     * see only the current test's events.
     */
    @Before
    fun clearEvents() = AppContext.getAnalytics().events.clear()

    /**
     * The premium flag lasts beyond a test, so it is switched off after every test;
     * withAPurchaseNoAdPathRuns would otherwise put later tests on the purchaser path.
     */
    @After
    fun resetPurchase() = Adapty.setTestPremium(false)

    /**
     * Moves the paused main looper's clock ten seconds ahead and runs everything due by then, so
     * posted delays up to that long fire without real waiting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    /** Starts the manifest's launcher as the system would and returns the splash and what it started. */
    private fun launch(): Pair<Activity, Intent> {
        val context = ApplicationProvider.getApplicationContext<ChatTranslateApp>()
        // The !! fails at once if the manifest declares no launcher activity.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        idle()
        // Reads the start intent the splash recorded while the looper ran; it is null if the
        // splash started nothing.
        val next = shadowOf(splash).nextStartedActivity
        // The splash must close itself after handing off, so every caller of launch gets this
        // check.
        assertTrue(splash.isFinishing)
        return splash to next
    }

    /**
     * Collects the TextViews on screen. isShown also checks ancestors, so a hidden container drops
     * its whole subtree, for example a dismissed paywall's texts.
     */
    private fun shownTexts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view)
        else -> emptyList()
    }

    /** Walks the onboarding with its next/start button; returns the intent it ends on. */
    private fun walkOnboarding(intent: Intent): Intent {
        // Built from the handed-off intent, so any extras the splash put on it reach the
        // onboarding.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        idle()
        // Title, text and button are looked up under container_front rather than anywhere in the
        // activity.
        val front = onboarding.requireViewById<View>(R.id.container_front)
        val pager = onboarding.requireViewById<ViewPager2>(R.id.pager)
        val title = front.requireViewById<TextView>(R.id.onboarding_txt_title)
        val button = front.requireViewById<View>(R.id.onboarding_btn_next)
        val buttonText = front.requireViewById<TextView>(R.id.onboarding_txt_btn_next)
        // As seen: the page's picture fills the screen, the title sits above its text, the button below.
        val desc = front.requireViewById<TextView>(R.id.onboarding_txt_desc)
        val picture = onboarding.requireViewById<View>(R.id.onboarding_img_bg)
        // The pager must have a positive height, so a screen that was never laid out (all sizes 0)
        // cannot pass the equality checks.
        assertTrue(picture.width == pager.width && picture.height == pager.height && pager.height > 0)
        // The text must end above the top of the button's parent, the block that holds the button,
        // not just above the button itself.
        assertTrue(title.bottom <= desc.top && desc.bottom <= button.parent.let { it as View }.top)
        val titles = mutableListOf<String>()
        // Three pages: the button reads "next" for it = 0 and 1 and "start" for it = 2. Each click
        // must move currentItem up by one, and the third click ends the onboarding.
        repeat(3) {
            assertTrue(title.isShown && button.isShown)
            titles += title.text.toString()
            assertEquals(onboarding.getString(if (it < 2) R.string.onboarding_next else R.string.onboarding_start), buttonText.text.toString())
            assertEquals(it, pager.currentItem)
            button.performClick()
            idle()
        }
        // The titles are compared in order, which proves each click moved exactly one page.
        assertEquals(listOf(R.string.onboarding_page_1_title, R.string.onboarding_page_2_title, R.string.onboarding_page_3_title).map(onboarding::getString), titles)
        assertTrue(onboarding.isFinishing)
        // The onboarding's own next intent, for the caller to build.
        return shadowOf(onboarding).nextStartedActivity
    }

    @Test
    fun firstLaunchGoesThroughOnboardingToTheMainScreen() {
        val (_, next) = launch()
        // On a fresh install the splash must hand off to the onboarding, not the main screen.
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        val main = walkOnboarding(next)
        assertEquals(LinguaChatMainActivity::class.java.name, main.component!!.className)
        val home = Robolectric.buildActivity(LinguaChatMainActivity::class.java, main).setup().get()
        idle()
        // The onboarding's interstitial closed: the paywall shows over the main screen; Close returns to it.
        assertTrue(shownTexts(home.window.decorView).any { it.text.startsWith("Paywall") })
        // single fails unless exactly one shown text reads "Close".
        shownTexts(home.window.decorView).single { it.text == "Close" }.performClick()
        idle()
        assertFalse(shownTexts(home.window.decorView).any { it.text.startsWith("Paywall") })
        // After Close, the grid of the main screen must be visible again.
        assertTrue(home.requireViewById<View>(app.ads2.IdRes.home_rw).isShown)
    }

    @Test
    fun offlineTheOnboardingShowsTheNoInternetSheet() {
        val context = ApplicationProvider.getApplicationContext<ChatTranslateApp>()
        // A null active network makes the connectivity manager report no connection.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Built without an intent: this test does not need the splash.
        Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        idle()
        // The latest dialog shown; the cast fails if something else opened after the sheet.
        val sheet = ShadowDialog.getLatestDialog() as NoInternetSheetDialog
        val words = listOf(R.string.internet_connection_required, R.string.internet_connection_required_desc, R.string.ok)
        // Compares the exact ordered list of shown texts in the card, so any extra visible text
        // also fails.
        assertEquals(words.map(context::getString), shownTexts(sheet.binding.cardContent).map { it.text.toString() })
        sheet.binding.btnOk.performClick()
        // OK must dismiss the sheet.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun secondLaunchSkipsOnboarding() {
        // The first launch is walked to the end within the same test, so whatever it stored is
        // still there for the second launch.
        walkOnboarding(launch().second)
        val (_, next) = launch()
        assertEquals(LinguaChatMainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun withAPurchaseNoAdPathRuns() {
        // Set before launch so the splash already sees the purchase.
        Adapty.setTestPremium(true)
        val (splash, next) = launch()
        // Purchasers skip onboarding and the app-open ad: straight to the main screen.
        assertEquals(LinguaChatMainActivity::class.java.name, next.component!!.className)
        // By the time the splash is done, the purchase must show in the shared preferences the ad
        // library reads.
        assertTrue(CoreSharedPreferences.purchaseIsActive)
        val home = Robolectric.buildActivity(LinguaChatMainActivity::class.java, next).setup().get()
        idle()
        assertFalse(shownTexts(home.window.decorView).any { it.text.startsWith("Paywall") })
        // The skipped onboarding is logged as ended by a purchaser.
        val end = AppContext.getAnalytics().events.single { it.first == "on_boarding_end" }
        // The event's Bundle is nullable; !! fails if it was logged without parameters.
        assertTrue(end.second!!.getBoolean("isPremium"))
        // Every ad request is refused and hands control straight back.
        var handed = 0
        val ads = AppLovinAdManager("app_lovin_interstitial_id")
        // With a purchase, no interstitial is returned and the callback runs before the call
        // returns. The handed counter proves it.
        assertNull(ads.getInterstitialAd(splash, "on_boarding_inters_enabled", null) { handed++ })
        // The rewarded callback gets true even though no ad plays.
        ads.showRewardedAd(splash, "rewarded_enabled", "test") { rewarded -> assertTrue(rewarded); handed++ }
        // No idle between the calls and this check, so both callbacks must already have run.
        assertEquals(2, handed)
        // isAdsEnabled returns a nullable Boolean; !! fails if it is null.
        assertFalse(app.ads.FirstAdLoader.isAdsEnabled(splash)!!)
    }
}
