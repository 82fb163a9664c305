package app.rate

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.ads2.RewardedAdDialog
import com.adapty.Adapty
import com.eltania.cameratranslate.aitranslate.ChatTranslateApp
import com.eltania.cameratranslate.aitranslate.R
import com.library.subscribeadaptyv3.AdaptySubscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShowFragmentDialogTest {

    @After
    fun resetPurchase() = Adapty.setTestPremium(false)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A screen's fragment asking for the gated action, as the emoji screens do. */
    private fun gate(results: MutableList<Boolean>) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()
        fragment.showFragmentDialog(null, "create_emoji_btn") { results += it }
        idle()
    }

    @Test
    fun theRewardedGateAlwaysHandsBackOnce() {
        // No ad ever fills: the dialog offers retry and close; close ends the gate unrewarded.
        val results = mutableListOf<Boolean>()
        gate(results)
        val dialog = ShadowDialog.getLatestDialog() as RewardedAdDialog
        assertTrue(dialog.isShowing)
        dialog.requireViewById<View>(R.id.btn_retry).let { assertTrue(it.isShown) }
        dialog.requireViewById<View>(R.id.btn_close).performClick()
        idle()
        assertEquals(listOf(false), results)
        assertFalse(dialog.isShowing)

        // Retrying until the dialog gives up also ends the gate, once.
        results.clear()
        gate(results)
        val retried = ShadowDialog.getLatestDialog() as RewardedAdDialog
        repeat(3) {
            retried.requireViewById<View>(R.id.btn_action).performClick()
            idle()
        }
        assertFalse(retried.isShowing)
        assertEquals(listOf(false), results)
    }

    @Test
    fun aPurchaserPassesTheGateWithoutAnAd() {
        Adapty.setTestPremium(true)
        val app = ApplicationProvider.getApplicationContext<ChatTranslateApp>()
        AdaptySubscribe().apply { init(app, "key") }.getUserInfo(app) {}
        val results = mutableListOf<Boolean>()
        gate(results)
        assertEquals(listOf(true), results)
    }
}
