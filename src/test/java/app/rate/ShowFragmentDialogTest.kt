/*
 * Checks that a fragment's showFragmentDialog call lets a premium user through. With Adapty's test
 * premium flag set and the user info loaded, the callback receives true exactly once. The flag is
 * cleared after each test, so it does not carry into other tests.
 */
package app.rate

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.adapty.Adapty
import com.eltania.cameratranslate.aitranslate.ChatTranslateApp
import com.library.subscribeadaptyv3.AdaptySubscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShowFragmentDialogTest {

    @After
    fun resetPurchase() = Adapty.setTestPremium(false)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A screen's fragment asking for the gated action, as the emoji screens do. */
    private fun gate(results: MutableList<Boolean>) {
        // The fragment is added without a container through commitNow, so it is attached before
        // showFragmentDialog runs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()
        // Every answer is collected, so a missing or repeated callback fails the equality check.
        fragment.showFragmentDialog(null, "create_emoji_btn") { results += it }
        idle()
    }

    @Test
    fun aPurchaserPassesTheGateWithoutAnAd() {
        Adapty.setTestPremium(true)
        val app = ApplicationProvider.getApplicationContext<ChatTranslateApp>()
        // Loads the user info after the premium flag is set, so the gate sees a purchaser. The
        // empty callback ignores the reply.
        AdaptySubscribe().apply { init(app, "key") }.getUserInfo(app) {}
        val results = mutableListOf<Boolean>()
        gate(results)
        assertEquals(listOf(true), results)
    }
}
