/*
 * Drives the emoji maker under Robolectric. Each activity test enters from the home grid through
 * openFromGrid, then clicks views and checks the navigation destination, dialogs, toasts and the
 * Room database. Before each test a parts server starts on a subfolder of the TemporaryFolder and
 * the database singleton is cleared; after each test the server stops and the premium flag is
 * turned off. Results that come from other threads are awaited with waitFor, which pumps the main
 * looper between polls. DAO reads and writes go through offMain so they run on a worker thread.
 */
package com.example.emojimaker

import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.drawer.DrawerItem
import com.eltania.cameratranslate.aitranslate.tapOnHomeGrid
import com.eltania.cameratranslate.aitranslate.R
import com.example.zenneza.api.EmojiPartsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.graphics.Rect
import android.widget.TextView
import app.ads2.RewardedAdDialog
import app.resourceids.Ids
import app.resourceids.Strings
import app.sticker.EmojiNameDialog
import com.adapty.Adapty
import com.library.subscribeadaptyv3.AdaptySubscribe
import com.example.zenneza.data.EmojiPacketDatabase
import com.google.android.material.tabs.TabLayout
import java.io.File
import android.content.pm.PackageInfo
import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.example.zenneza.data.StickerPacketViewModel
import com.example.zenneza.data.objects.StickerPack
import zenneza.ui.ContentPickerFragment
import android.graphics.Bitmap
import android.net.Uri
import com.example.zenneza.data.objects.EmojiObject
import com.example.zenneza.data.objects.StickerPacket
import image.StickerExporter
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EmojiMakerTest {

    /**
     * TemporaryFolder creates a fresh directory before each test and deletes it afterwards; the
     * parts server and its files live under it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * lateinit because it can only be assigned after the rule's folder exists, in
     * startPartsServer.
     */
    private lateinit var server: EmojiPartsServer

    @Before
    fun startPartsServer() {
        // The database is a process-wide singleton; each test here has a new files folder.
        EmojiPacketDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // Started before any activity is built, so the editor can load its categories as soon as
        // it opens.
        server = EmojiPartsServer.start(folder.newFolder("parts"))
    }

    @After
    fun stopPartsServer() {
        server.stop()
        // Clearing the emoji.parts.url system property keeps its value from carrying into the next
        // test, which starts its own server.
        System.clearProperty("emoji.parts.url")
    }

    /**
     * Runs every task queued on the main looper, such as fragment transactions and LiveData
     * deliveries; it does not wait for background threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openFromGrid(): EmojiMainActivity {
        // tapOnHomeGrid returns the intent the home grid sends for the item; the assert checks
        // that it targets EmojiMainActivity before the activity is built from it.
        val started = tapOnHomeGrid(DrawerItem.EMOJI_MAKER)
        assertEquals(EmojiMainActivity::class.java.name, started.component!!.className)
        // setup() moves the activity through create, start, resume and visible using that intent.
        val activity = Robolectric.buildActivity(EmojiMainActivity::class.java, started).setup().get()
        idle()
        return activity
    }

    /**
     * Reads the NavController from the nav host fragment, so tests can compare currentDestination
     * with a destination id.
     */
    private fun nav(activity: EmojiMainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_emoji_main) as NavHostFragment)
            .navController

    /** Runs the main looper until [done] holds (Room and Retrofit answer on other threads). */
    private fun waitFor(done: () -> Boolean) {
        // At most 100 rounds of idle and a 50 ms sleep, about five seconds, before the final check
        // fails with "timed out".
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        // One last idle after the loop, so work posted during the final sleep is still counted.
        idle()
        assertTrue("timed out", done())
    }

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun purchase(activity: EmojiMainActivity) {
        // With the test premium flag on, the create button is expected to open the editor directly
        // instead of the rewarded ad dialog.
        Adapty.setTestPremium(true)
        // init and getUserInfo run with a dummy key and an empty callback; the idle lets the
        // result reach the activity before the test continues.
        AdaptySubscribe().apply { init(activity.application, "key") }.getUserInfo(activity.application) {}
        idle()
    }

    @After
    fun resetPurchase() = Adapty.setTestPremium(false)

    private fun view(activity: EmojiMainActivity, id: Int) = activity.requireViewById<View>(id)

    /** The parts grid of the category page now shown in the editor. */
    private fun partsGrid(activity: EmojiMainActivity, page: Int): RecyclerView {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_emoji_main)!!
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id; with the
        // default item ids, page 0 is tagged "f0".
        val picker = host.childFragmentManager.findFragmentByTag("f$page")!!
        return picker.requireView().findViewById<RecyclerView>(R.id.option_recyclerview)!!
    }

    @Test
    fun freeUserWatchesTheRewardedAdAndReachesTheEditor() {
        val activity = openFromGrid()
        view(activity, R.id.create_emoji_btn).performClick()
        idle()
        // The click should open a RewardedAdDialog as the newest dialog; the cast fails the test
        // if a different dialog appeared.
        val dialog = ShadowDialog.getLatestDialog() as RewardedAdDialog
        assertTrue(dialog.isShowing)
        // The ad loads at once: the dialog offers to watch it; watching earns the reward.
        val watch = dialog.requireViewById<TextView>(R.id.btn_watch)
        assertTrue(watch.isShown)
        assertEquals(activity.getString(R.string.ads_watch_ad), watch.text.toString())
        // btn_action is clicked, not btn_watch: watching and earning the reward should close the
        // dialog and navigate to the create fragment.
        dialog.requireViewById<View>(R.id.btn_action).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(R.id.emojiCreateFragment, nav(activity).currentDestination!!.id)
    }

    /**
     * A 360x720 dp screen with native graphics gives real layout sizes and drawing, which the
     * visible-rect checks on the name dialog need.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun emojiFromPartsIsNamedPutInANewPacketAndShownThere() {
        val activity = openFromGrid()
        purchase(activity)
        view(activity, R.id.create_emoji_btn).performClick()
        idle()
        assertEquals(R.id.emojiCreateFragment, nav(activity).currentDestination!!.id)
        // The parts come from the parts server: one tab per category.
        val tabs = activity.requireViewById<TabLayout>(R.id.home_pager_tab)
        // Four tabs mean the category list has arrived from the server; it arrives on another
        // thread, hence waitFor.
        waitFor { tabs.tabCount == 4 }
        val preview = activity.requireViewById<ViewGroup>(R.id.base_emoji_img)

        // Pick a part, then tap it again to unpick it.
        waitFor { partsGrid(activity, 0).childCount == 3 }
        // The first category's grid holds three parts. Tapping one adds one child to the preview,
        // and tapping the same one again removes it.
        partsGrid(activity, 0).getChildAt(0).performClick()
        idle()
        assertEquals(1, preview.childCount)
        partsGrid(activity, 0).getChildAt(0).performClick()
        idle()
        assertEquals(0, preview.childCount)
        // Random picks one part of every category; reset clears them.
        assertTrue(shadowOf(activity).clickMenuItem(Ids.random_emoji_menu))
        // Four children, one for each of the four categories shown as tabs.
        assertEquals(4, preview.childCount)
        view(activity, R.id.reset_btn).performClick()
        // Reset empties the preview with no idle in between, so it acts synchronously on the
        // click.
        assertEquals(0, preview.childCount)
        // Done with nothing chosen asks for a part first.
        view(activity, R.id.done_btn).performClick()
        // The toast shows that done refuses an empty preview.
        assertEquals(activity.getString(Strings.pls_create_emoji), ShadowToast.getTextOfLatestToast())

        // Done captures the emoji and asks for its name.
        shadowOf(activity).clickMenuItem(Ids.random_emoji_menu)
        // A fresh random emoji, so done has parts to capture.
        view(activity, R.id.done_btn).performClick()
        idle()
        // single() fails if the name dialog is missing or was added twice.
        val nameDialog = activity.supportFragmentManager.fragments.filterIsInstance<EmojiNameDialog>().single()
        // With the emoji loaded, the name field, close and Save lie whole inside the window.
        waitFor { nameDialog.requireView().findViewById<ImageView>(R.id.created_emoji)!!.drawable != null }
        // Its window shows the pack background.
        assertTrue(nameDialog.dialog!!.window!!.decorView.background is GradientDrawable)
        // For each control, getGlobalVisibleRect must succeed and the visible rectangle must match
        // the full width and height, so none of it is clipped.
        for (id in listOf(R.id.edit_name_field, R.id.name_close_btn, R.id.save_emoji_btn)) {
            val v = nameDialog.requireView().findViewById<View>(id)!!
            val shown = Rect()
            assertTrue(v.height > 0 && v.getGlobalVisibleRect(shown) && shown.height() == v.height && shown.width() == v.width)
        }
        nameDialog.requireView().findViewById<EditText>(R.id.edit_name_field)!!.setText("smile")
        assertEquals(activity.getString(R.string.emoji_save), nameDialog.requireView().findViewById<TextView>(R.id.save_emoji_btn)!!.text.toString())
        // Saving should close the dialog and navigate to the assign fragment.
        nameDialog.requireView().findViewById<View>(R.id.save_emoji_btn)!!.performClick()
        idle()
        assertEquals(R.id.emojiAssignFragment, nav(activity).currentDestination!!.id)

        // No packet yet: create one.
        waitFor { view(activity, R.id.create_new_packet).hasOnClickListeners() }
        // The packet list loads from Room on another thread; once the create button has a click
        // listener, the empty layout is expected to show.
        assertEquals(View.VISIBLE, view(activity, R.id.empty_packet_layout).visibility)
        assertEquals(activity.getString(R.string.create_packet_header), (view(activity, R.id.create_new_packet) as TextView).text.toString())
        view(activity, R.id.create_new_packet).performClick()
        // The add item tapped once the destination has changed does not navigate again.
        shadowOf(activity).clickMenuItem(R.id.add_pre_new_item)
        // After idle the destination is the create packet fragment; the menu click queued after
        // the first tap must not have moved it any further.
        idle()
        assertEquals(R.id.createPacketFragment, nav(activity).currentDestination!!.id)
        activity.requireViewById<EditText>(R.id.package_name_input).setText("cats")
        activity.requireViewById<EditText>(R.id.package_name_author).setText("me")
        assertEquals(activity.getString(R.string.create_text), (view(activity, R.id.create_packet_btn) as TextView).text.toString())
        // Creating the packet should return to the assign fragment, which then lists the new
        // packet.
        view(activity, R.id.create_packet_btn).performClick()
        idle()
        assertEquals(R.id.emojiAssignFragment, nav(activity).currentDestination!!.id)
        val packets = activity.requireViewById<RecyclerView>(R.id.sticker_packet_recycler)
        // childCount counts laid-out rows, so waiting for 1 means the packet came back from Room
        // and was bound.
        waitFor { packets.childCount == 1 }
        assertEquals("cats", packets.getChildAt(0).requireViewById<TextView>(R.id.pack_name).text.toString())

        // Assign the emoji to it: the picture moves into the packet, its row is stored.
        packets.getChildAt(0).performClick()
        // Tapping the packet row assigns the emoji and navigates to the packet fragment.
        idle()
        assertEquals(R.id.packetFragment, nav(activity).currentDestination!!.id)
        val context = activity.applicationContext
        // The picture is stored under a folder named after the packet and a file named after the
        // emoji: cats/smile.webp.
        assertTrue(File(context.filesDir, "cats/smile.webp").isFile)
        val db = EmojiPacketDatabase.getDatabase(context)
        // The row is written off the main thread, so the query is polled until it finds it.
        waitFor { offMain { db.getEmojiDao().getEmojisByPacketClass("cats") }.size == 1 }
        val emoji = offMain { db.getEmojiDao().getEmojisByPacketClass("cats") }.single()
        assertEquals("smile", emoji.emoji_name)
        // The packet counts it.
        waitFor { offMain { db.getPacketDao().getStickerPacket(emoji.packetId) }?.stickerCount == 1 }
        // The packet fragment's grid should show the one assigned emoji once it has loaded.
        val shown = activity.requireViewById<RecyclerView>(R.id.emoji_recycler)
        waitFor { shown.childCount == 1 }
    }

    @Test
    fun packetsAreStoredChangedAndDeletedAndEachPackHoldsItsOwnEmojis() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The view model is used without an activity; observeForever keeps combinedLiveData active
        // so it emits without a lifecycle owner.
        val model = StickerPacketViewModel(app)
        var packs = emptyList<StickerPack>()
        model.combinedLiveData.observeForever { packs = it }
        // Id 0 lets the database assign the id; the code below expects cats to get id 1.
        model.savePacket(StickerPacket(0, "cats", "me", null))
        // Waiting for the first packet before going on means cats exists before its emoji is saved
        // and stays first in the list, which the index checks rely on.
        waitFor { packs.size == 1 }
        model.savePacket(StickerPacket(0, "dogs", "me", null))
        // An emoji stored after its packet reaches that packet's pack, and only that one.
        model.saveEmoji(EmojiObject("a.webp", "cats", "a", 1))
        waitFor { packs.size == 2 && packs.sumOf { it.stickers.size } > 0 }
        // Counts follow the pack order, cats then dogs: one emoji for cats and none for dogs.
        assertEquals(listOf(1, 0), packs.map { it.stickers.size })
        // Same id 1 as the stored cats packet, so update changes its publisher instead of adding a
        // row.
        val cats = StickerPacket(0, "cats", "you", null, 1)
        // update is called inside runBlocking on a worker thread.
        offMain { runBlocking { EmojiPacketDatabase.getDatabase(app).getPacketDao().update(cats) } }
        waitFor { packs[0].publisher == "you" }
        model.deletePacket(cats)
        // After the delete, only dogs is left.
        waitFor { packs.map { it.name } == listOf("dogs") }
    }

    @Test
    fun partsStillReachTheEditorAfterTheProcessIsRestored() {
        val activity = openFromGrid()
        purchase(activity)
        view(activity, R.id.create_emoji_btn).performClick()
        waitFor { activity.requireViewById<TabLayout>(R.id.home_pager_tab).tabCount == 4 }
        waitFor { partsGrid(activity, 0).childCount == 3 }
        val state = Bundle()
        // Saves the activity state the way the system does before the process is killed.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state)
        // A new process has no listener yet in the pickers' shared field.
        ContentPickerFragment::class.java.getDeclaredField("optionSelect").apply { isAccessible = true }.set(null, null)
        // A second activity is built from the same intent and given the saved state, so its
        // fragments are restored from the bundle rather than created anew.
        val restored = Robolectric.buildActivity(EmojiMainActivity::class.java, activity.intent).setup(state).get()
        // The restored pickers must still fill their grids with the three parts.
        waitFor { partsGrid(restored, 0).childCount == 3 }
        partsGrid(restored, 0).getChildAt(0).performClick()
        // The tap reaches the restored editor's preview, which shows that the picker is wired to
        // the new activity.
        assertEquals(1, restored.requireViewById<ViewGroup>(R.id.base_emoji_img).childCount)
    }

    @Test
    fun exportNeedsThreeToThirtyStickersGoesToWhatsAppAndTheProviderAnswers() {
        val activity = openFromGrid()
        val context = activity.applicationContext
        val db = EmojiPacketDatabase.getDatabase(context)
        // Drops the activities started while opening, so the checks below see only what export
        // starts.
        shadowOf(activity).clearNextStartedActivities()
        // A packet "dogs" holding two emojis, stored as the app stores them.
        offMain { runBlocking { db.getPacketDao().insert(StickerPacket(0, "dogs", "me", null)) } }
        val packet = offMain { db.getPacketDao().getStickerPacket(1) }!!
        // Writes a 64x64 WEBP under dogs/ and stores a row that points to it by file name and
        // packet id.
        fun addEmoji(name: String) {
            val file = File(context.filesDir, "dogs/$name.webp").apply { parentFile!!.mkdirs() }
            file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP, 90, it) }
            offMain { runBlocking { db.getEmojiDao().insert(EmojiObject("$name.webp", "dogs", name, packet.id)) } }
        }
        addEmoji("a")
        addEmoji("b")
        // Two stickers are too few for WhatsApp.
        offMain { StickerExporter.export(activity, packet) }
        idle()
        assertEquals(activity.getString(Strings.emoji_maker_sticker_limit), ShadowToast.getTextOfLatestToast())
        // No activity is started when the sticker count is below the limit.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)

        // Three: without WhatsApp the user is told so; with it, the add-pack intent goes out.
        addEmoji("c")
        offMain { StickerExporter.export(activity, packet) }
        idle()
        assertEquals(activity.getString(R.string.emoji_maker_could_not_find_any_suppported_application), ShadowToast.getTextOfLatestToast())
        // Registering a package named com.whatsapp makes the shadow package manager report it as
        // installed, so the next export sends the intent.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        offMain { StickerExporter.export(activity, packet) }
        idle()
        // The intent is started for a result, so it is read from nextStartedActivityForResult.
        val sent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.action)
        assertEquals(packet.id.toString(), sent.getStringExtra("sticker_pack_id"))
        // The authority names the content provider that the queries below go to.
        val authority = sent.getStringExtra("sticker_pack_authority")!!

        // The provider answers WhatsApp's queries: the pack, its stickers and their files.
        // (WhatsApp's queries arrive on a binder thread, not the main one.)
        offMain {
            val resolver = context.contentResolver
            // The metadata query must return a row naming the pack and its tray icon file.
            resolver.query(Uri.parse("content://$authority/metadata"), null, null, null, null)!!.use {
                assertTrue(it.moveToFirst())
                assertEquals("dogs", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
                assertEquals("tray.png", it.getString(it.getColumnIndexOrThrow("sticker_pack_icon")))
            }
            resolver.query(Uri.parse("content://$authority/stickers/${packet.id}"), null, null, null, null)!!.use {
                // One sticker row for each stored emoji: three.
                assertEquals(3, it.count)
            }
            // Both a sticker file and the tray icon must open and yield at least one byte.
            for (file in listOf("a.webp", "tray.png")) {
                resolver.openAssetFileDescriptor(Uri.parse("content://$authority/stickers_asset/${packet.id}/$file"), "r")!!.use {
                    assertTrue(it.createInputStream().read() >= 0)
                }
            }
        }
    }
}
