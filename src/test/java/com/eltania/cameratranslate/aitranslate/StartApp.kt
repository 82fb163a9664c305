package com.eltania.cameratranslate.aitranslate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): starts the app in the Robolectric host from the
 * manifest's launcher activity through the real Application, follows the activities the app itself starts
 * up to the main screen,
 * saves a picture of each screen under target/screens and prints the texts each shows. A screen that starts
 * nothing by itself (onboarding) is walked with its button, as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun run() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val seen = ArrayList<Activity>()
        // At most 8 screens, so activities that keep starting each other cannot loop forever.
        while (intent != null && seen.size < 8) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            seen.add(activity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            show("%02d".format(seen.size), activity)
            // Newest first across all screens seen, since an earlier activity may start the next
            // one.
            intent = seen.asReversed().firstNotNullOfOrNull { shadowOf(it).nextStartedActivity }
            if (activity is LinguaChatMainActivity) {
                // The paywall after the onboarding covers the main screen; its Close returns to it.
                buttons(activity.window.decorView).firstOrNull { texts(it) == listOf("Close") }?.let {
                    it.performClick()
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
                    show("%02d-1".format(seen.size), activity)
                }
                // The main screen ends the walk.
                break
            }
            var taps = 0
            // Up to 6 taps on the last button in tree order, the one at the bottom of the screen,
            // until the screen starts something.
            while (intent == null && taps < 6) {
                val button = buttons(activity.window.decorView).lastOrNull() ?: break
                button.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
                intent = shadowOf(activity).nextStartedActivity
                // A picture is saved only if the screen stayed and is still running.
                if (intent == null && !activity.isFinishing) show("%02d-%d".format(seen.size, ++taps), activity)
            }
        }
    }

    private fun show(index: String, activity: Activity) {
        val root = activity.window.decorView
        val name = "$index-${activity.javaClass.simpleName}"
        println("== screen $name")
        texts(root).forEach { println("   $it") }
        // A root with no size gets no picture, since a bitmap needs a width and height above 0.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
            // PNG is lossless, so the quality of 100 does not change the output.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: $file")
        }
    }

    /** The screen's buttons: shown views with a click listener and a text on them. */
    private fun buttons(view: View): List<View> = when {
        !view.isShown -> emptyList()
        // A clickable view with text counts as one button; its children are not searched further.
        view.hasOnClickListeners() && texts(view).isNotEmpty() -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
