/*
 * Tests the chat translation feature under Robolectric, starting with the notification-access and
 * language-pick flow that the home grid leads to. A second test posts a message to
 * NotificationListener and follows it into ChatRepository, then through the app, chat and message
 * lists to a translation and a reply sent back to the source app. Storage work runs off the main
 * thread, so waitFor polls the repository or views while idling the main looper. The repository is
 * taken from the app's generated Dagger component, so the test reads the same instance the app
 * writes to.
 */
package lib.module.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.ads2.DaggerAppComponent
import app.drawer.DrawerItem
import com.eltania.cameratranslate.aitranslate.ChatTranslateApp
import com.eltania.cameratranslate.aitranslate.tapOnHomeGrid
import com.eltania.cameratranslate.aitranslate.R
import entity.ChatMessage
import kotlinx.coroutines.runBlocking
import lib.module.chat.service.NotificationListener
import lib.module.chat.ui.ChatLanguagePickActivity
import lib.module.chat.ui.ChatPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ChatRepository

@RunWith(RobolectricTestRunner::class)
class ChatMainActivityTest {

    private val app get() = ApplicationProvider.getApplicationContext<ChatTranslateApp>()

    @Before
    fun freshViewModelFactory() {
        // AndroidViewModelFactory keeps the first Application in a static field; Robolectric makes
        // a new Application for each test, so the stale one is dropped.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    private fun idle() {
        repeat(6) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
    }

    /** Idles the main looper until [done] holds (background work such as Room runs on its own threads). */
    private fun waitFor(done: () -> Boolean) {
        // Checks before each idle for up to 100 rounds of 30 ms, about three seconds; the final
        // assert reports the timeout if the condition still fails.
        repeat(100) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
        assertTrue("timed out", done())
    }

    /**
     * Casts to the concrete generated component to reach its repository provider.
     */
    private fun repository() =
        (app.generatedComponent() as DaggerAppComponent.AppComponentImpl).chatRepositoryProvider.get() as ChatRepository

    private fun grantAccess() {
        // The listener's flattened component name is stored under enabled_notification_listeners,
        // where the system records granted notification access; the test relies on the app's
        // access check reading it.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationListener::class.java).flattenToString())
    }

    /** Taps the chat entry of the home grid and returns the intent it starts. */
    private fun tapChatOnGrid(): Intent = tapOnHomeGrid(DrawerItem.CHAT_TRANSLATE)

    private fun post(listener: NotificationListener, pkg: String, title: String, text: String) {
        // The title and text are what the test expects the listener to store as the sender and the
        // message.
        val notification = Notification.Builder(app, "test")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title).setContentText(text).build()
        // Built by hand with the package as both pkg and opPkg, id 1, no tag and zero uid, pid and
        // score, then handed straight to onNotificationPosted.
        listener.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0,
            notification, Process.myUserHandle(), System.currentTimeMillis()))
    }

    /**
     * Only attached children are read, so only rows the RecyclerView has laid out count.
     */
    private fun rows(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(id).text.toString() }

    @Test
    fun withoutAccessTheGridEntryAsksForItThenPicksLanguagesAndOpensTheChats() {
        val intent = tapChatOnGrid()
        assertEquals(ChatPermissionActivity::class.java.name, intent.component!!.className)
        val permission = Robolectric.buildActivity(ChatPermissionActivity::class.java, intent).setup()
        permission.get().requireViewById<View>(R.id.action_button).performClick()
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
            shadowOf(permission.get()).nextStartedActivity.action)

        // Back from the system settings with access given: the button leads on.
        grantAccess()
        // Pause and resume stand for returning from the settings screen, so the activity checks
        // access again before the button is tapped.
        permission.pause().resume()
        permission.get().requireViewById<View>(R.id.action_button).performClick()
        val pickIntent = shadowOf(permission.get()).nextStartedActivity
        assertEquals(ChatLanguagePickActivity::class.java.name, pickIntent.component!!.className)
        val pick = Robolectric.buildActivity(ChatLanguagePickActivity::class.java, pickIntent).setup().get()
        pick.requireViewById<View>(R.id.continue_button).performClick()
        assertEquals(ChatMainActivity::class.java.name,
            shadowOf(pick).nextStartedActivity.component!!.className)
        // Continuing without touching the pickers saves the defaults en and es under these keys.
        val prefs = app.getSharedPreferences(viewmodel.TranslateViewModel.PREFS, Context.MODE_PRIVATE)
        assertEquals("en" to "es", prefs.getString("source_language", null) to prefs.getString("target_language", null))
    }

    @Test
    fun aPostedChatMessageIsStoredOnceListedOpenedAndTranslated() {
        grantAccess()
        // Only create() runs; the test calls the listener directly instead of having the system
        // bind it.
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        // The same message is posted twice and must be stored only once.
        post(listener, "com.whatsapp", "Anna", "Buenos dias")
        post(listener, "com.whatsapp", "Anna", "Buenos dias")
        waitFor { runBlocking { repository().getChats("com.whatsapp") }.isNotEmpty() }
        // The extra wait gives a second insert, if there is one, time to land before the stored
        // list is checked.
        Thread.sleep(200)
        val stored = runBlocking { repository().getMessages("Anna", "com.whatsapp", 10, 0) }
        assertEquals(listOf("Buenos dias"), stored.map { it.message })
        // The listener posts its own notification of the message.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // The last posted notification must be the listener's own, titled with the sender.
        assertEquals("Anna", posted.last().extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // From the home grid, the chat apps list shows WhatsApp with the message.
        val intent = tapChatOnGrid()
        assertEquals(ChatMainActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ChatMainActivity::class.java, intent).setup().get()
        // The view is looked up again on each poll, because it may not exist before the first
        // layout and a tap replaces it.
        waitFor { activity.findViewById<RecyclerView>(R.id.chat_list)?.childCount == 1 }
        val apps = activity.requireViewById<RecyclerView>(R.id.chat_list)
        assertEquals(listOf("WhatsApp"), rows(apps, R.id.chat_name))
        assertEquals(listOf("Buenos dias"), rows(apps, R.id.chat_last_message))

        // A tap opens the app's chats, another the chat itself.
        apps.getChildAt(0).performClick()
        // A tap swaps in a new RecyclerView with the app's chats, so the wait also requires an
        // instance other than apps.
        waitFor { activity.findViewById<RecyclerView>(R.id.chat_list)?.let { it !== apps && it.childCount == 1 } == true }
        val chats = activity.requireViewById<RecyclerView>(R.id.chat_list)
        assertEquals(listOf("Anna"), rows(chats, R.id.chat_name))
        chats.getChildAt(0).performClick()
        waitFor { activity.findViewById<RecyclerView>(R.id.messages_recycler_view)?.childCount == 1 }
        val messages = activity.requireViewById<RecyclerView>(R.id.messages_recycler_view)
        assertEquals(listOf("Buenos dias"), rows(messages, R.id.message_text))

        // Tap the message: its translation shows under it.
        messages.getChildAt(0).performClick()
        waitFor { messages.getChildAt(0).requireViewById<TextView>(R.id.message_translation).visibility == View.VISIBLE }
        // The incoming message is translated with the saved pair, en as source and es as target.
        assertEquals("[stand-in en→es] Buenos dias",
            messages.getChildAt(0).requireViewById<TextView>(R.id.message_translation).text.toString())

        // Type and translate: the reply goes the other way, into the chat's language; send stores it
        // in the chat and hands it to the app.
        val input = activity.requireViewById<EditText>(R.id.input_text)
        input.setText("thank you")
        activity.requireViewById<View>(R.id.translate_button).performClick()
        waitFor { input.text.toString() != "thank you" }
        assertEquals("[stand-in es→en] thank you", input.text.toString())
        activity.requireViewById<View>(R.id.send_button).performClick()
        val share = shadowOf(activity).nextStartedActivity
        // Send must start ACTION_SEND aimed at the chat app's own package, carrying the translated
        // reply.
        assertEquals(Intent.ACTION_SEND to "com.whatsapp", share.action to share.`package`)
        assertEquals("[stand-in es→en] thank you", share.getStringExtra(Intent.EXTRA_TEXT))
        waitFor { runBlocking { repository().getMessages("Anna", "com.whatsapp", 10, 0) }.size == 2 }
        // The reply is first in the results, so getMessages returns the newest message first;
        // isOutgoing marks it as sent by the user.
        val reply: ChatMessage = runBlocking { repository().getMessages("Anna", "com.whatsapp", 10, 0) }.first()
        assertEquals("[stand-in es→en] thank you" to true, reply.message to reply.isOutgoing)
    }
}
