/*
 * Robolectric tests of the main screen. They check the tool grid, the exit dialog on back, a
 * drawer button's analytics event and the tool it opens, and the rate dialog that holds back a
 * grid tap at its start point. They also check that the Dagger component hands out one instance
 * per provider. Each test builds a fresh LinguaChatMainActivity and idles the main looper. Opened
 * tools are read from the recorded next started activity. Rate counts and analytics events carry
 * over between steps, so tests reset them before acting.
 */
package com.eltania.cameratranslate.aitranslate

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads2.DaggerAppComponent
import app.ads2.IdRes
import app.ads2.StringRes
import app.analytics.util.getAnalytics
import app.core.AppContext
import app.drawer.DrawerItem
import app.rate.RateManager
import com.example.translateall.TranslateAllMainActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class MainScreenTest {

    /**
     * Idling after setup lets posted work such as the grid's first layout finish before the test
     * reads views.
     */
    private fun mainScreen(): LinguaChatMainActivity {
        val activity = Robolectric.buildActivity(LinguaChatMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun mainScreenShowsEveryToolOfTheGrid() {
        val activity = mainScreen()
        val grid = activity.requireViewById<RecyclerView>(IdRes.home_rw)
        // Reads only the children attached to the RecyclerView. Matching every DrawerItem means
        // all items must fit the 360x720dp screen.
        val titles = (0 until grid.childCount).map {
            grid.getChildAt(it).requireViewById<TextView>(IdRes.text_home_item).text.toString()
        }
        // Order counts: the grid must show the items in DrawerItem declaration order.
        assertEquals(DrawerItem.values().map { activity.getString(it.title) }, titles)
    }

    @Test
    fun backOnTheGridOpensTheExitDialog() {
        val activity = mainScreen()
        // Back goes through the dispatcher's registered callbacks, which must open the dialog
        // instead of finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = activity.exitDialog!!
        assertTrue(dialog.isShowing)
        assertTrue(!activity.isFinishing)
        // Idling after the dialog shows gives its button a layout, so the size check below is
        // meaningful.
        shadowOf(Looper.getMainLooper()).idle()
        val exit = dialog.requireViewById<TextView>(R.id.btn_exit)
        assertEquals(activity.getString(StringRes.tap_to_exit), exit.text.toString())
        assertTrue(exit.isShown && exit.width > 0 && exit.height > 0)
        exit.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * Null when nothing started; reading it takes the intent, so each call sees only starts since
     * the previous call.
     */
    private fun openedTool(activity: LinguaChatMainActivity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun aDrawerTapLogsItsToolAndOpensIt() {
        // Reset before the screen is built so the tap count starts from zero.
        RateManager.resetRateCount(null)
        val activity = mainScreen()
        // Cleared after start-up so only the tap's events are checked.
        AppContext.getAnalytics().events.clear()
        activity.requireViewById<View>(R.id.btn_text_translate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppContext.getAnalytics().events.any { it.first == "drawer_text_translate_clicked" })
        assertEquals(TranslateAllMainActivity::class.java.name, openedTool(activity))
    }

    @Test
    fun theRateDialogShowsOnTheGridTapAtItsStartPointAndTheToolOpensAfterIt() {
        RateManager.resetRateCount(null)
        val activity = mainScreen()
        AppContext.getAnalytics().events.clear()
        val grid = activity.requireViewById<RecyclerView>(IdRes.home_rw)
        fun tap() {
            // Picks the child at the item's ordinal, which relies on the grid keeping enum order
            // as checked above.
            grid.getChildAt(DrawerItem.TEXT_TRANSLATE.ordinal).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // rate_frequency_start_point is 5: four taps open the tool at once.
        repeat(4) {
            // Each of these taps must open the tool directly; openedTool takes the intent so the
            // next tap starts clean.
            tap()
            assertEquals(TranslateAllMainActivity::class.java.name, openedTool(activity))
        }
        // Exactly one menu event per tap.
        assertEquals(4, AppContext.getAnalytics().events.count { it.first == "home_text_translate_menu_clicked" })
        // The fifth tap reaches the start point.
        tap()
        // The dialog is looked up on the activity's fragment manager; the cast fails if it is
        // missing.
        val rate = activity.supportFragmentManager.findFragmentByTag("RATE_DIALOG") as DialogFragment
        // The tool is held back while the dialog is open.
        assertNull(openedTool(activity))
        // Cancelling the dialog, then idling, must release the held-back tool.
        rate.dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TranslateAllMainActivity::class.java.name, openedTool(activity))
    }

    @Test
    fun dependencyGraphHandsOutSingleInstances() {
        val app = ApplicationProvider.getApplicationContext<ChatTranslateApp>()
        // The app returns the same component object on each call.
        assertSame(app.generatedComponent(), app.generatedComponent())
        val component = app.generatedComponent() as DaggerAppComponent.AppComponentImpl
        // Two get() calls return the same object for the database, chat repository and room
        // repository providers.
        assertSame(component.databaseProvider.get(), component.databaseProvider.get())
        assertSame(component.chatRepositoryProvider.get(), component.chatRepositoryProvider.get())
        assertSame(component.roomRepositoryProvider.get(), component.roomRepositoryProvider.get())
    }
}
