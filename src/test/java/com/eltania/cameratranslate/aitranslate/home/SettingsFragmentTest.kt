/*
 * Tests the settings screen, reached through the main screen's settings button. They check each
 * row's label and action (mail share, rate dialog, licences screen, ads switch) and rows hidden
 * without consent or purchase. They also check the subscription row's need for both a purchase and
 * the remote flag, and the rate dialog sending low ratings to feedback and high ones to the store.
 * Settings that persist, such as the ads switch, rate count and purchase, are checked on a freshly
 * opened screen or in shared preferences. The premium flag is reset after each test. The rate
 * dialog is found in the nav host fragment's child fragment manager, not the activity's.
 */
package com.eltania.cameratranslate.aitranslate.home

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads.AdLoaderFactory
import app.ads.FirstAdLoader
import app.ads2.IdRes
import app.ads2.RemoteDefaults
import app.rate.RemoteConfigHelper
import com.adapty.Adapty
import com.eltania.cameratranslate.aitranslate.ChatTranslateApp
import com.eltania.cameratranslate.aitranslate.LinguaChatMainActivity
import com.eltania.cameratranslate.aitranslate.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.library.subscribeadaptyv3.AdaptySubscribe
import com.mikepenz.aboutlibraries.ui.LibsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rate.dialog.RateDialogFragment

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    /**
     * A getter, so the application is fetched on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ChatTranslateApp>()

    @After
    fun resetPurchase() = Adapty.setTestPremium(false)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for work the screens hand to background threads. */
    private fun waitFor(condition: () -> Boolean) {
        // At most 100 rounds of idle plus a 20 ms sleep, about 2 s of real time, for work on
        // background threads.
        repeat(100) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached", condition())
    }

    /** The main screen, then its toolbar's settings button, as a user reaches the settings. */
    private fun openSettings(): LinguaChatMainActivity {
        val main = Robolectric.buildActivity(LinguaChatMainActivity::class.java).setup().get()
        idle()
        main.requireViewById<View>(IdRes.btn_settings).performClick()
        idle()
        // The button must navigate to the settings destination.
        assertEquals(IdRes.settingsFragment, main.navController.currentDestination!!.id)
        return main
    }

    /** A finger tap: down and up on the view, as the touch system delivers it. */
    private fun tap(view: View) {
        // Both events share down time t, and the up event comes 50 ms later, short of a long
        // press. x and y are the view's own centre, since dispatchTouchEvent takes view-local
        // coordinates.
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // A view's touch handling posts its click rather than running it, so the looper is idled
        // to deliver it.
        idle()
    }

    /**
     * Unlike the visible-text helpers elsewhere, this collects hidden and blank TextViews too, so
     * a row must hold exactly one TextView of any kind.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun everySettingsRowDoesItsJob() {
        val main = openSettings()
        // Each row shows its word.
        mapOf(IdRes.settings_btn_share to R.string.share, IdRes.settings_btn_rate to R.string.rate,
            IdRes.settings_btn_licences to R.string.licences, IdRes.settings_btn_notification to R.string.notification
        ).forEach { (id, word) ->
            val row = main.requireViewById<View>(id)
            // Each row must be visible and laid out.
            assertTrue(row.isShown && row.height > 0)
            // Exactly one text per row, equal to its label.
            assertEquals(listOf(main.getString(word)), texts(row))
        }

        // Share: the mail app, with the app's name as subject.
        main.requireViewById<View>(IdRes.settings_btn_share).performClick()
        // Share opens a send-to intent with a bare mailto: address and the app's name as subject.
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(main.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // Rate: the star dialog opens.
        main.requireViewById<View>(IdRes.settings_btn_rate).performClick()
        idle()
        // Each rateDialog call looks the fragment up again; a missing fragment fails on the !! or
        // the cast.
        assertTrue(rateDialog(main).dialog!!.isShowing)
        rateDialog(main).dialog!!.cancel()
        // The dialog is cancelled so the later rows can be tapped.
        idle()

        // Licences: the licences screen, listing the generic entries and the app's libraries.
        main.requireViewById<View>(IdRes.settings_btn_licences).performClick()
        val libsIntent = shadowOf(main).nextStartedActivity
        assertEquals(LibsActivity::class.java.name, libsIntent.component!!.className)
        val libs = Robolectric.buildActivity(LibsActivity::class.java, libsIntent).setup().get()
        // The licences screen must hold exactly one RecyclerView.
        val list = libs.window.decorView.recyclerViews().single()
        // The library list loads in the background; more than two items means the libraries have
        // arrived.
        waitFor { (list.adapter?.itemCount ?: 0) > 2 }
        // A forced 1080 x 4000 px layout binds enough rows to include the entries checked below.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val shown = texts(list)
        // The failure message prints every collected text.
        assertTrue(shown.toString(), "Font Licenses Apache 2.0" in shown)
        assertTrue(shown.toString(), "Font Licenses OFL" in shown)
        assertTrue(shown.toString(), "AppCompat" in shown)

        // The ads switch: on for a fresh install; a tap turns it off and it stays off.
        val switch = main.requireViewById<SwitchCompat>(R.id.notification_switch)
        // A fresh install starts with ads on.
        assertTrue(switch.isChecked)
        // A real touch instead of performClick, so the switch's own touch handling toggles it.
        tap(switch)
        assertFalse(switch.isChecked)
        // isAdsEnabled returns a nullable Boolean; comparing with false also rules out null.
        assertEquals(false, FirstAdLoader.isAdsEnabled(main))
        assertFalse(AdLoaderFactory.isFullscreenEnabled(main))
        // A new activity must read the switch back as off from storage.
        val again = openSettings()
        assertFalse(again.requireViewById<SwitchCompat>(R.id.notification_switch).isChecked)

        // Consent is not required here: no consent row.
        assertEquals(View.GONE, main.requireViewById<View>(IdRes.settings_btn_ad_consent).visibility)

        // No purchase: no subscription row.
        assertEquals(View.GONE, main.requireViewById<View>(IdRes.settings_btn_subscription_management).visibility)
    }

    @Test
    fun subscriptionRowNeedsTheFlagAndAnActivePurchase() {
        Adapty.setTestPremium(true)
        // Starts the purchase library with the test key and asks for user info; the idle lets the
        // result be written to the shared preferences.
        AdaptySubscribe().apply { init(app, "key") }.getUserInfo(app) {}
        idle()
        assertTrue(CoreSharedPreferences.purchaseIsActive)
        val main = openSettings()
        val row = main.requireViewById<View>(IdRes.settings_btn_subscription_management)
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(listOf(main.getString(R.string.subscription_management)), texts(row))
        row.performClick()
        val store = shadowOf(main).nextStartedActivity
        // The row opens the store's subscriptions page in the store app.
        assertEquals("https://play.google.com/store/account/subscriptions", store.dataString)
        assertEquals("com.android.vending", store.`package`)

        // The same purchase with the remote flag off hides the row.
        RemoteConfigHelper.init(app, HashMap(RemoteDefaults.DEFAULTS).apply { put("subscribe_enable", false) })
        // Remote config is reset with subscribe_enable false; a fresh settings screen must hide
        // the row even though the purchase is still active.
        assertEquals(View.GONE, openSettings().requireViewById<View>(IdRes.settings_btn_subscription_management).visibility)
    }

    /**
     * The !! fails if the nav host is missing, and the cast fails if no rate dialog is open.
     */
    private fun rateDialog(main: LinguaChatMainActivity): RateDialogFragment =
        main.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_content_lingua_chat_main)!!
            .childFragmentManager.findFragmentByTag("RATE_DIALOG") as RateDialogFragment

    /** Opens the rate dialog from the settings and taps the star of [stars], then the rate button. */
    private fun rate(main: LinguaChatMainActivity, stars: Int): View {
        // Opens a new rate dialog each time the helper runs.
        main.requireViewById<View>(IdRes.settings_btn_rate).performClick()
        idle()
        val view = rateDialog(main).requireView()
        val container = view.requireViewById<ViewGroup>(R.id.rate_container)
        val primary = view.requireViewById<TextView>(R.id.btn_primary)
        // The dialog shows five stars, and its primary button stays disabled until one is chosen.
        assertEquals(5, container.childCount)
        assertFalse(primary.isEnabled)
        // Tapping star n checks stars 1 to n: for stars = 3 the checked list must be [true, true,
        // true, false, false].
        container.getChildAt(stars - 1).performClick()
        assertEquals((1..5).map { it <= stars }, (0 until 5).map { (container.getChildAt(it) as CheckBox).isChecked })
        assertTrue(primary.isEnabled)
        primary.performClick()
        idle()
        // The rate button moves the dialog to its second step, which hides the stars.
        assertFalse(container.isShown)
        return view
    }

    @Test
    fun rateDialogAsksLowRatersForFeedbackAndSendsHighRatersToTheStore() {
        // Clearing the events here makes the feedback lookup below count only this test's event.
        val events = FirebaseAnalytics.getInstance(app).events
        events.clear()
        val main = openSettings()

        // Three stars is below the threshold: the dialog asks why and sends the feedback.
        val low = rate(main, 3)
        // Three stars leads to the question step.
        assertEquals(main.getString(R.string.aykonu_why_did_you_not_like_our_app), low.requireViewById<TextView>(R.id.text).text.toString())
        low.requireViewById<EditText>(R.id.feedback).setText("Too slow")
        low.requireViewById<View>(R.id.btn_primary).performClick()
        idle()
        // Sending feedback closes the dialog.
        assertNull(main.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_content_lingua_chat_main)!!
            .childFragmentManager.findFragmentByTag("RATE_DIALOG"))
        // The feedback text travels as the event's feedback parameter.
        assertEquals("Too slow", events.single { it.first == "rate_feedback" }.second!!.getString("feedback"))
        // The stored rate count equals the last rating given.
        assertEquals(3, CoreSharedPreferences.rateCount)
        // A low rating opens no store page.
        assertNull(shadowOf(main).nextStartedActivity)

        // Four stars is high: the dialog offers the store; yes opens the app's store page.
        val high = rate(main, 4)
        // Four stars leads to the store step.
        assertEquals(main.getString(R.string.aykonu_we_direct_you_to_google_play_for_evaluation), high.requireViewById<TextView>(R.id.text).text.toString())
        // The store step cannot be cancelled.
        assertFalse(rateDialog(main).isCancelable)
        high.requireViewById<View>(R.id.btn_primary).performClick()
        idle()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent opens the app's own details page in the store app.
        assertEquals("market://details?id=${main.packageName}", store.dataString)
        assertEquals("com.android.vending", store.`package`)
        // The stored rate count becomes 4.
        assertEquals(4, CoreSharedPreferences.rateCount)
    }
}

/**
 * Depth-first search for RecyclerViews; it stops at a RecyclerView and does not search inside it.
 */
private fun View.recyclerViews(): List<RecyclerView> = when (this) {
    is RecyclerView -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).recyclerViews() }
    else -> emptyList()
}
