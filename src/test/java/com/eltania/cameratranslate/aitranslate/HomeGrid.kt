package com.eltania.cameratranslate.aitranslate

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads2.IdRes
import app.drawer.DrawerItem
import app.rate.RateManager
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Taps the home grid's tile of [item] by its word, as a user opens a tool, and returns the intent it starts. */
fun tapOnHomeGrid(item: DrawerItem): Intent {
    val main = Robolectric.buildActivity(LinguaChatMainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val grid = main.requireViewById<RecyclerView>(IdRes.home_rw)
    // The rate dialog's count starts over, so this tap opens the tool at once.
    RateManager.resetRateCount(null)
    // Scrolling and then idling lets the adapter bind the tile; the layout call that follows
    // attaches it, so findViewHolderForAdapterPosition finds it.
    grid.scrollToPosition(item.ordinal)
    shadowOf(Looper.getMainLooper()).idle()
    grid.measure(0, 0); grid.layout(0, 0, grid.width, grid.height)
    // The tile's position is the enum ordinal, because the grid lists DrawerItem in declaration
    // order.
    val tile = grid.findViewHolderForAdapterPosition(item.ordinal)!!.itemView
    assertEquals(main.getString(item.title), tile.requireViewById<TextView>(IdRes.text_home_item).text.toString())
    tile.performClick()
    // Null if the tap started nothing.
    return shadowOf(main).nextStartedActivity
}
