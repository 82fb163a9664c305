/*
 * Runs as a notification listener service that picks out notifications from the chat apps in
 * MessagingApp, extracts sender, text and large icon, and drops duplicates by a hash of sender
 * plus text. Each new message is saved through ChatRepository on an IO coroutine scope, announced
 * through a shared LiveData, and re-posted as this app's own notification. The dedup set is
 * emptied whenever any notification is removed, and the scope is cancelled when the service is
 * destroyed. Companion helpers let screens check for notification access and open the settings
 * page that grants it.
 */
package lib.module.chat.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MutableLiveData
import base.BaseNotificationListener
import entity.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import lib.module.chat.R
import messaging.MessagingApp
import repository.ChatRepository
import util.HashUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern

/**
 * Stores and mirrors notifications posted by the chat apps listed in MessagingApp.
 */
class NotificationListener : BaseNotificationListener() {
    /**
     * Must be assigned before a matching notification arrives; it is first read inside the
     * coroutine launched in onNotificationPosted.
     */
    lateinit var chatRepository: ChatRepository
    /**
     * A SupervisorJob keeps one failed save or icon write from cancelling the other coroutines in
     * chatScope.
     */
    private val chatScopeSuperVisorJob = SupervisorJob()
    private val chatScope = CoroutineScope(Dispatchers.IO.plus(chatScopeSuperVisorJob))
    /**
     * Hashes of sender plus text already processed; the set only grows until onNotificationRemoved
     * clears it.
     */
    private val handledMessageKeys = HashSet<String>()
    /**
     * Strips a trailing count from titles, for example "Family (3 messages)" yields "Family".
     */
    private var titlePattern = Pattern.compile("(.*) \\([0-9]* .+\\)")

    companion object {
        // Receives the time string of each saved message; postValue is used because it is set from
        // an IO thread.
        private val notificationLiveData = MutableLiveData<Any>()

        // Reads the colon-separated list of enabled listener components from secure settings and
        // returns false once any entry's package equals this app's package; an empty or absent
        // setting yields true.
        fun isNotificationAccessMissing(context: Context): Boolean {
            val pkgName = context.packageName
            val flat = "$pkgName/${NotificationListener::class.java.name}"
            val names = Settings.Secure.getString(
                context.contentResolver,
                "enabled_notification_listeners")
            if (!TextUtils.isEmpty(names)) {
                val nameArray = names.split(":")
                for (i in nameArray.indices) {
                    val cn = ComponentName.unflattenFromString(nameArray[i])
                    if (cn != null) {
                        if (pkgName == cn.packageName || flat == cn.packageName) {
                            return false
                        }
                    }
                }
            }
            return true
        }

        fun openNotificationSettings(activity: Activity) {
            val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
            activity.startActivity(intent)
        }

        fun getNotificationLiveData(): MutableLiveData<Any> {
            return notificationLiveData
        }
    }

    private fun isExternalStorageMounted() =
        Environment.MEDIA_MOUNTED ==
            Environment.getExternalStorageState()
    /**
     * Writes the icon as the sender's hash plus .png under filesDir/user_icons on the IO scope,
     * replacing any earlier file for that sender; PNG is lossless, so the quality value 50 has no
     * effect.
     */
    private fun saveUserIcon(icon: Bitmap?, senderName: String?) {
        chatScope.launch {
            try {
                val iconDirPath = filesDir.path + "/user_icons"
                val iconDir = File(iconDirPath)
                if (!iconDir.exists()) {
                    iconDir.mkdir()
                }
                if (senderName != null) {
                    val fileName: String =
                        HashUtils.hash(senderName) + ".png"
                    val file = File("$iconDirPath/$fileName")
                    val out = FileOutputStream(file)
                    icon?.compress(Bitmap.CompressFormat.PNG, 50, out)
                    out.close()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun showNotification(context: Context, title: String?, text: String?) {
        val notificationManager = context.getSystemService(
            NOTIFICATION_SERVICE) as NotificationManager

        // Create the notification channel on Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "Chat Notifications"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("chat_notifications", channelName, importance)

            notificationManager.createNotificationChannel(channel)
        }
        val smallIcon = context.applicationInfo.icon
        // Request code 0 with FLAG_UPDATE_CURRENT means every re-posted notification shares one
        // PendingIntent that opens this app's launcher activity; FLAG_IMMUTABLE is required from
        // Android 12.
        val intent = PendingIntent.getActivity(
            context, 0,
            context.packageManager.getLaunchIntentForPackage(packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context,
            "chat_notifications")
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()

        // The current time truncated to Int gives each notification a different id per
        // millisecond, so earlier ones are not replaced.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        chatScopeSuperVisorJob.cancel()
    }

    /**
     * Notifications from packages outside MessagingApp are ignored entirely.
     */
    override fun onNotificationPosted(sbr: StatusBarNotification?) {
        val packageList = MessagingApp.values()
        var isExist = false
        for (pkg in packageList) {
            if (pkg.packageName == sbr?.packageName) {
                isExist = true
                break
            }
        }
        if (isExist) {
            val context = applicationContext
            val extras = sbr?.notification?.extras
            var sender = extras?.getString(Notification.EXTRA_TITLE)
            val message = extras?.get(Notification.EXTRA_TEXT)
            val iconObject = extras?.get(Notification.EXTRA_LARGE_ICON)
            var icon: Bitmap? = null
            // Only an Icon value is converted; any other large icon type leaves icon null.
            if (iconObject is Icon) {
                val drawable = iconObject.loadDrawable(baseContext)
                if (drawable != null) {
                    icon = drawable.toBitmap()
                }
            }
            val pkgName = sbr?.packageName
            // Telegram notifications without the group conversation extra and Signal notifications
            // without a usable icon are dropped before deduplication.
            if (pkgName == MessagingApp.Telegram.packageName) {
                val isGroupInfo = extras?.get(Notification.EXTRA_IS_GROUP_CONVERSATION)
                if (isGroupInfo == null) return
            } else if (pkgName == MessagingApp.Signal.packageName) {
                if (icon == null) return
            }
            val titleMatcher = titlePattern.matcher(sender.toString())
            if (titleMatcher.find()) {
                sender = titleMatcher.group(1)
            }
            // Keeps the text before the first colon, so "Alice: hi" becomes "Alice"; a null sender
            // becomes the string "null" in the key below.
            sender = sender?.split(":")?.get(0)
            val notifyKey =
                HashUtils.hash(
                    sender + message)
            // add returns false for a key already in the set, which ends processing of a repeated
            // notification.
            val isNewMessage = handledMessageKeys.add(notifyKey)

            if (!isNewMessage) return
            // A missing text is stored as the string "null".
            val messageStr = extras?.get(Notification.EXTRA_TEXT).toString()
            val time = sbr?.postTime.toString()
            val chatPackage = MessagingApp.fromPackageName(sbr?.packageName.toString()).name
            val chatMessage = ChatMessage(
                null, pkgName, chatPackage, messageStr,
                sender, time, false, false)
            if (isExternalStorageMounted() && icon != null) {
                saveUserIcon(icon, sender)
            }
            chatScope.launch {
                chatRepository.saveMessage(chatMessage)
                notificationLiveData.postValue(chatMessage.time)
                showNotification(applicationContext,
                    sender ?: getString(R.string.chat_empty_new_message),
                    chatMessage.message.toString())
            }
            super.onNotificationPosted(sbr)
        }
    }

    override fun onNotificationRemoved(sbr: StatusBarNotification?) {
        // Any removal, of any app's notification, empties the set, so a message seen again
        // afterwards is stored again.
        handledMessageKeys.clear()
        super.onNotificationRemoved(sbr)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
