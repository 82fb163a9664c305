/*
 * Feeds hand-built StatusBarNotification objects into a NotificationListener service created by
 * Robolectric, then reads back what the app's ChatRepository holds. post builds and delivers one
 * notification, letting a test adjust the builder; stored drains the main looper and re-reads
 * until the expected number of messages appears. Each test checks one filtering rule against that
 * sorted list.
 */
package lib.module.chat.service

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.ads2.DaggerAppComponent
import com.eltania.cameratranslate.aitranslate.ChatTranslateApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ChatRepository

@RunWith(RobolectricTestRunner::class)
class NotificationListenerTest {

    private val app get() = ApplicationProvider.getApplicationContext<ChatTranslateApp>()

    @Before
    fun freshViewModelFactory() {
        // AndroidViewModelFactory keeps the first Application in a static field; Robolectric makes
        // a new Application for each test, so the stale one is dropped.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
    }

    private val listener by lazy { Robolectric.buildService(NotificationListener::class.java).create().get() }

    /**
     * Takes the repository from the app's generated component, cast to its implementation class.
     */
    private fun repository() =
        (app.generatedComponent() as DaggerAppComponent.AppComponentImpl).chatRepositoryProvider.get() as ChatRepository

    private fun post(pkg: String, title: String, text: String, extra: Notification.Builder.() -> Unit = {}) {
        val builder = Notification.Builder(app, "test")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title).setContentText(text)
        builder.extra()
        val notification = builder.build()
        // Every post uses id 1 and a null tag, so posts from one app differ only in content.
        listener.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0,
            notification, Process.myUserHandle(), System.currentTimeMillis()))
    }

    /** Every stored message as "app/title: text", once the listener's saves have landed. */
    private fun stored(expected: Int): List<String> {
        var all: List<String> = emptyList()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            all = runBlocking {
                // Apps, then their chats, then up to 50 messages per chat; sorting hides the order
                // of saves.
                repository().getChatApps().flatMap { app -> repository().getChats(app.packageName) }
                    .flatMap { chat -> repository().getMessages(chat.title, chat.packageName, 50, 0) }
            }.map { "${it.appName}/${it.title}: ${it.message}" }.sorted()
            // At most 100 rounds with 30 ms pauses, about three seconds.
            if (all.size >= expected) break
            Thread.sleep(30)
        }
        // A last wait and read, so a late save, such as a duplicate that should be dropped, still
        // shows.
        Thread.sleep(150)
        return runBlocking {
            repository().getChatApps().flatMap { app -> repository().getChats(app.packageName) }
                .flatMap { chat -> repository().getMessages(chat.title, chat.packageName, 50, 0) }
        }.map { "${it.appName}/${it.title}: ${it.message}" }.sorted()
    }

    @Test
    fun onlyChatAppsAreTakenTelegramOnlyWithItsGroupFlagSignalOnlyWithAnIcon() {
        post("com.example.mail", "Bob", "not a chat")
        post("org.telegram.messenger", "Tom", "no group flag")
        post("org.telegram.messenger", "Tom", "with group flag") {
            // The flag is present but false, yet this message is expected to be kept.
            extras.putBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION, false)
        }
        post("org.thoughtcrime.securesms", "Sam", "no icon")
        val icon = Icon.createWithBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        post("org.thoughtcrime.securesms", "Sam", "with icon") { setLargeIcon(icon) }
        post("com.facebook.orca", "Mia", "hello")
        assertEquals(
            listOf("Messenger/Mia: hello", "Signal/Sam: with icon", "Telegram/Tom: with group flag"),
            stored(3)
        )
    }

    @Test
    fun aRepeatedMessageIsKeptOnceUntilANotificationIsRemoved() {
        post("com.whatsapp", "Anna", "hi")
        post("com.whatsapp", "Anna", "hi")
        post("com.whatsapp", "Anna", "hi again")
        assertEquals(listOf("WhatsApp/Anna: hi", "WhatsApp/Anna: hi again"), stored(2))
        // A removal, even with a null notification, is expected to let the same "hi" be kept
        // again.
        listener.onNotificationRemoved(null)
        post("com.whatsapp", "Anna", "hi")
        // Only the count is checked, since "hi" now appears twice.
        assertEquals(3, stored(3).size)
    }

    @Test
    fun senderNamesLoseTheirMessageCountAndWhatFollowsAColon() {
        // Both the count suffix here and the ": Anna" below are cut, leaving one title "Team".
        post("com.whatsapp", "Team (3 messages)", "one")
        post("com.whatsapp", "Team: Anna", "two")
        assertEquals(listOf("WhatsApp/Team: one", "WhatsApp/Team: two"), stored(2))
    }
}
