/*
 * Drives the app's rate dialog on a Robolectric main activity. One test runs checkRateFrequency
 * many times and records the calls at which the dialog tagged RATE_DIALOG appears, under the
 * default and two overridden remote config values. The others run AppRateManager's scenario until
 * the dialog shows, tap stars and the primary button, and check the RateResult values the callback
 * gets. This includes a result held back while the store activity covers the app. The main looper
 * is idled after each step, because dialogs and results are posted to it.
 */
package app.rate

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.ads2.RateHelper.checkRateFrequency
import app.ads2.RemoteDefaults
import app.rating.AppRateManager
import app.splash.RateDialog.RateResult
import com.eltania.cameratranslate.aitranslate.ChatTranslateApp
import com.eltania.cameratranslate.aitranslate.LinguaChatMainActivity
import com.eltania.cameratranslate.aitranslate.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class RateManagerTest {

    /**
     * A getter, so each use fetches the Robolectric application of the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ChatTranslateApp>()

    // The scenario counts live for the process; each test starts them over.
    @Before
    fun resetCounts() = RateManager.resetRateCount(null)

    /**
     * Runs everything queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun main(): ActivityController<LinguaChatMainActivity> =
        Robolectric.buildActivity(LinguaChatMainActivity::class.java).setup().also { idle() }

    private fun shownDialog(activity: LinguaChatMainActivity) =
        activity.supportFragmentManager.findFragmentByTag("RATE_DIALOG") as DialogFragment?

    /** Runs the rate check [times] times, closing each dialog; returns the runs at which it showed. */
    private fun shownAt(activity: LinguaChatMainActivity, times: Int): List<Int> {
        var handedBack = 0
        // Each run's dialog is cancelled right away, so the next check starts with none showing. A
        // run counts as shown when the fragment is found after idling.
        val shown = (1..times).filter { run ->
            activity.checkRateFrequency("test") { handedBack++ }
            idle()
            val dialog = shownDialog(activity)
            dialog?.dialog?.cancel()
            idle()
            dialog != null
        }
        // Every check hands control back once, shown or not.
        assertEquals(times, handedBack)
        return shown
    }

    @Test
    fun theFrequencyKeysDecideWhenTheDialogShows() {
        val activity = main().get()
        // Defaults: first at the start point (5), then every 11th check.
        assertEquals(listOf(5, 11, 22), shownAt(activity, 22))

        RateManager.resetRateCount(null)
        // HashMap copies the shared defaults, so the overrides do not change
        // RemoteDefaults.DEFAULTS.
        RemoteConfigHelper.init(app, HashMap(RemoteDefaults.DEFAULTS).apply {
            put("rate_frequency_start_point", 2L)
            put("rate_frequency", 3L)
        })
        // Start point 2 and frequency 3 give 2, then the multiples 3, 6 and 9. The frequency
        // counts from the first check, not from the start point, just as the defaults give 5, then
        // 11 and 22.
        assertEquals(listOf(2, 3, 6, 9), shownAt(activity, 10))

        // A frequency of 0 shows the dialog at the start point only.
        RateManager.resetRateCount(null)
        RemoteConfigHelper.init(app, HashMap(RemoteDefaults.DEFAULTS).apply {
            put("rate_frequency_start_point", 2L)
            put("rate_frequency", 0L)
        })
        // After the start point at 2, checks 3 and 4 show nothing.
        assertEquals(listOf(2), shownAt(activity, 4))
    }

    /** Runs the app's rate scenario until the dialog shows; returns the dialog's view. */
    private fun rateUntilShown(activity: LinguaChatMainActivity, results: MutableList<RateResult>): View {
        // Five calls: the first four answer NotEnough, and the fifth shows the dialog instead of
        // answering.
        repeat(5) {
            AppRateManager.instance.maybeShowRateDialog(activity, "main", "rate_frequency", "rate_frequency_start_point") { results += it }
            idle()
        }
        assertEquals(List(4) { RateResult.NotEnough }, results)
        results.clear()
        // !! fails if no dialog was found, and requireView fails if the fragment has no view.
        return shownDialog(activity)!!.requireView()
    }

    private fun tapStarsAndRate(view: View, stars: Int) {
        // The stars are the children of rate_container in order, so star n is child n - 1.
        view.requireViewById<ViewGroup>(R.id.rate_container).getChildAt(stars - 1).performClick()
        view.requireViewById<View>(R.id.btn_primary).performClick()
        idle()
    }

    @Test
    fun aLowRatingComesBackAtOnceAndStopsTheDialog() {
        val activity = main().get()
        val results = mutableListOf<RateResult>()
        val view = rateUntilShown(activity, results)
        tapStarsAndRate(view, 2)
        // tapStarsAndRate has already pressed the primary button once. After this second press,
        // exactly one BadRate(2) is expected in total.
        view.requireViewById<View>(R.id.btn_primary).performClick()
        idle()
        assertEquals(listOf<RateResult>(RateResult.BadRate(2)), results)

        // Once rated, the scenario reports the stored rating and never shows the dialog again.
        results.clear()
        repeat(11) {
            AppRateManager.instance.maybeShowRateDialog(activity, "main", "rate_frequency", "rate_frequency_start_point") { results += it }
            idle()
            assertNull(shownDialog(activity))
        }
        // Each of the 11 calls answers at once with the stored rating of 2.
        assertEquals(List(11) { RateResult.BadRate(2) }, results)
    }

    @Test
    fun aStoreVisitIsReportedWhenTheUserComesBack() {
        val controller = main()
        val activity = controller.get()
        val results = mutableListOf<RateResult>()
        val view = rateUntilShown(activity, results)
        tapStarsAndRate(view, 5)
        // With five stars, this press starts the store activity with a market URI for this
        // package.
        view.requireViewById<View>(R.id.btn_primary).performClick()
        idle()
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // The store covers the screen: the result waits until the user returns.
        assertEquals(emptyList<RateResult>(), results)
        // Pausing and stopping alone deliver nothing. The result arrives with start and resume.
        controller.pause().stop()
        idle()
        assertEquals(emptyList<RateResult>(), results)
        controller.start().resume()
        idle()
        assertEquals(listOf<RateResult>(RateResult.Completed(5, true)), results)

        results.clear()
        AppRateManager.instance.maybeShowRateDialog(activity, "main", "rate_frequency", "rate_frequency_start_point") { results += it }
        // No idle is needed here: DoneBefore(5) arrives during the call.
        assertEquals(listOf<RateResult>(RateResult.DoneBefore(5)), results)
    }
}
