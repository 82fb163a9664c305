package com.eltania.cameratranslate.aitranslate

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads2.DaggerAppComponent
import app.ads2.IdRes
import app.drawer.DrawerItem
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

    private fun mainScreen(): LinguaChatMainActivity {
        val activity = Robolectric.buildActivity(LinguaChatMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun mainScreenShowsEveryToolOfTheGrid() {
        val activity = mainScreen()
        val grid = activity.requireViewById<RecyclerView>(IdRes.home_rw)
        val titles = (0 until grid.childCount).map {
            grid.getChildAt(it).requireViewById<TextView>(IdRes.text_home_item).text.toString()
        }
        assertEquals(DrawerItem.values().map { activity.getString(it.title) }, titles)
    }

    @Test
    fun backOnTheGridOpensTheExitDialog() {
        val activity = mainScreen()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.exitDialog!!.isShowing)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun dependencyGraphHandsOutSingleInstances() {
        val app = ApplicationProvider.getApplicationContext<ChatTranslateApp>()
        assertSame(app.generatedComponent(), app.generatedComponent())
        val component = app.generatedComponent() as DaggerAppComponent.AppComponentImpl
        assertSame(component.databaseProvider.get(), component.databaseProvider.get())
        assertSame(component.daoProvider.get(), component.daoProvider.get())
        assertSame(component.notificationProvider.get(), component.notificationProvider.get())
    }
}
