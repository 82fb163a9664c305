/*
 * Checks that AdaptySubscribe.showUI shows a paywall over the main activity, and that a back press
 * closes it, calls the dismiss callback once and leaves the activity's exit dialog closed. texts
 * walks the decor view tree and collects the text of TextViews that are shown, so the test finds
 * the paywall by the word Paywall.
 */
package app.paywall

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.eltania.cameratranslate.aitranslate.ChatTranslateApp
import com.eltania.cameratranslate.aitranslate.LinguaChatMainActivity
import com.library.subscribeadaptyv3.AdaptySubscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaywallManagerTest {

    /**
     * A view that is not shown hides its whole subtree, so its children are skipped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun thePaywallShowsOverTheScreenAndBackClosesIt() {
        val app = ApplicationProvider.getApplicationContext<ChatTranslateApp>()
        val main = Robolectric.buildActivity(LinguaChatMainActivity::class.java).setup().get()
        val paywall = AdaptySubscribe().apply { init(app, "key") }
        var dismissed = 0
        paywall.showUI(main, "placement", "onboarding") { dismissed++ }
        // The paywall appears only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(main.window.decorView).any { it.contains("Paywall") })

        // The back press goes to the activity's OnBackPressedDispatcher. The checks below expect
        // the paywall to take it rather than the activity's own back handling.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(texts(main.window.decorView).any { it.contains("Paywall") })
        assertEquals(1, dismissed)
        // Back closed only the paywall, not the screen under it.
        assertFalse(main.exitDialog?.isShowing == true)
    }
}
