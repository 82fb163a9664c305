package com.example.translatekeyboardmodule.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.inputmethodservice.KeyboardView
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.drawer.DrawerItem
import app.keyboard.attrs.IdRes
import binding.LanguageViews
import com.eltania.cameratranslate.aitranslate.tapOnHomeGrid
import com.example.translatekeyboardmodule.R
import com.example.translatekeyboardmodule.latin.LatinIME
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import storage.LanguageStore
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class KeyboardTranslateMainActivityTest {

    /**
     * Runs main-looper tasks posted with delays of up to 200 ms of virtual time, not only those
     * already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Waits for work the keyboard bar hands to background threads. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 rounds, each running 200 ms of looper time and then sleeping 20 ms of real
        // time. That gives background threads about 2 s before the final check fails.
        repeat(100) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached", condition())
    }

    /** The home grid's keyboard tile, as a user opens the setup screen. */
    private fun openFromHomeGrid(): KeyboardTranslateMainActivity {
        val intent = tapOnHomeGrid(DrawerItem.KEYBOARD_TRANSLATE)
        return Robolectric.buildActivity(KeyboardTranslateMainActivity::class.java, intent).setup().get()
    }

    /** The app's keyboard as the system lists it, read from the manifest and its xml/method. */
    private fun appKeyboard(context: Context): InputMethodInfo {
        val service = context.packageManager.queryIntentServices(
            Intent(InputMethod.SERVICE_INTERFACE).setPackage(context.packageName), PackageManager.GET_META_DATA
        ).single()
        assertEquals(LatinIME::class.java.name, service.serviceInfo.name)
        // Built from the resolved service so its id matches the one the settings store for this
        // keyboard.
        return InputMethodInfo(context, service)
    }

    private fun okOnThePrompt(fragments: List<androidx.fragment.app.Fragment>) {
        // single() also checks that only one prompt exists, for example after the activity is
        // recreated.
        val prompt = fragments.filterIsInstance<DialogFragment>().single()
        prompt.requireView().requireViewById<View>(IdRes.btn_ok).performClick()
        idle()
    }

    @Test
    fun setupWalksTheStepsAgainstTheSystemKeyboardSettings() {
        val activity = openFromHomeGrid()
        val c = activity.binding.content
        val imm = activity.getSystemService(InputMethodManager::class.java)
        fun next(): String? {
            c.nextButton.performClick()
            idle()
            return ShadowToast.getTextOfLatestToast()
        }

        // Not enabled: the setup steps show and next asks to complete them.
        assertTrue(c.setLayout.isVisible)
        assertFalse(c.testLayout.isVisible)
        assertEquals(activity.getString(R.string.please_complete_above_steps_to_proceed), next())

        // Enable: the prompt, then the system's keyboard settings, where the user enables it.
        c.enableKeyboardButton.performClick()
        idle()
        okOnThePrompt(activity.supportFragmentManager.fragments)
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Enabling is simulated through the shadow's enabled list; the activity only reflects it
        // after the looper runs.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(appKeyboard(activity)))
        idle()
        assertTrue(activity.isKeyboardEnabled)
        assertFalse(c.enableKeyboardButton.isClickable)

        // Enabled but not the default: next asks for that; the default step opens the picker.
        assertEquals(activity.getString(R.string.please_set_default_keyboard_to_proceed), next())
        assertTrue(c.setDefaultKeyboardButton.isClickable)
        c.setDefaultKeyboardButton.performClick()
        // The picker does not act in this test, so the default keyboard is set by writing the
        // keyboard's id into the secure setting the picker would change.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, appKeyboard(activity).id)
        idle()
        assertFalse(c.setDefaultKeyboardButton.isClickable)
        assertTrue(c.nextButton.isSelected)

        // Ready: next opens the test field, whose text copies and shares.
        next()
        assertTrue(c.testLayout.isVisible)
        assertFalse(c.setLayout.isVisible)
        c.testInput.setText("hello")
        c.copyButton.performClick()
        assertEquals("hello", (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        c.shareButton.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33.
        @Suppress("DEPRECATION")
        assertEquals("hello", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        // Default but no longer enabled (switched off in the settings): next asks to enable it.
        shadowOf(imm).setEnabledInputMethodInfoList(emptyList())
        assertEquals(activity.getString(R.string.please_enable_keyboard_to_proceed), next())
    }

    @Test
    fun thePromptScreenClosesOnItsAnswer() {
        val controller = Robolectric.buildActivity(KeyboardTranslateTransparentActivtiy::class.java).setup()
        idle()
        assertFalse(controller.get().isFinishing)
        okOnThePrompt(controller.get().supportFragmentManager.fragments)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun thePromptScreenRecreatedShowsOnePromptThatCloses() {
        // Recreating after setup restores the prompt fragment, and okOnThePrompt's single() checks
        // that no second prompt was added.
        val controller = Robolectric.buildActivity(KeyboardTranslateTransparentActivtiy::class.java).setup().recreate()
        idle()
        okOnThePrompt(controller.get().supportFragmentManager.fragments)
        assertTrue(controller.get().isFinishing)
    }

    /** The keyboard as the system starts it, and its language bar. */
    private fun keyboardBar(): Pair<LatinIME, LanguageViews> {
        val ime = Robolectric.setupService(LatinIME::class.java)
        val views = LanguageViews.bind(ime.onCreateInputView())
        return ime to views
    }

    /** Taps [side] of the bar and picks [code] in the language dialog; [openOn] is the row marked chosen. */
    private fun choose(views: LanguageViews, side: TextView, openOn: String, code: String) {
        // The previous dialog is kept so the wait only passes for a newly shown dialog, not an old
        // one still reported as latest.
        val before = ShadowDialog.getLatestDialog()
        side.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.requireViewById<RecyclerView>(IdRes.recycler)
        // Rows are matched by display name in the JVM's default locale, the same one the expected
        // values below use.
        val name = Locale(code).displayLanguage
        var row: View? = null
        for (attempt in 0 until 40) {
            // measure(0, 0) passes UNSPECIFIED specs. The layout to 1080x2400 is what makes the
            // RecyclerView bind rows; without it childCount stays 0.
            list.measure(0, 0); list.layout(0, 0, 1080, 2400)
            val rows = (0 until list.childCount).map { list.getChildAt(it) }
            // The marked row is checked only on the first pass, before scrolling can move it out
            // of the laid-out rows.
            if (attempt == 0) {
                assertEquals(Locale(openOn).displayLanguage,
                    rows.single { it.isSelected }.requireViewById<TextView>(IdRes.txt_language).text.toString())
            }
            row = rows.firstOrNull { it.requireViewById<TextView>(IdRes.txt_language).text.toString() == name }
            if (row != null) break
            // Each pass scrolls 1000 px. After 40 passes (about 40000 px) with no match, the
            // assertNotNull below fails.
            list.scrollBy(0, 1000)
        }
        assertNotNull("no row for $code", row)
        row!!.performClick()
        waitFor { side.text.toString() == name }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theLanguageBarKeepsTheChoiceForEachSide() {
        val (ime, views) = keyboardBar()
        val english = Locale("en").displayLanguage
        waitFor { views.txtFromLanguage.text.isNotEmpty() && views.txtToLanguage.text.isNotEmpty() }
        assertEquals(english, views.txtFromLanguage.text.toString())
        assertEquals(english, views.txtToLanguage.text.toString())

        // Each side's dialog opens on that side's language and saves the choice for that side.
        choose(views, views.txtToLanguage, "en", "fr")
        assertEquals(english, views.txtFromLanguage.text.toString())
        choose(views, views.txtFromLanguage, "en", "de")
        // This dialog must open on "fr", which shows the first choice was kept for the to side.
        choose(views, views.txtToLanguage, "fr", "es")
        assertEquals("de", LanguageStore.loadFromLanguage(ime))
        assertEquals("es", LanguageStore.loadToLanguage(ime))

        // The keyboard started again shows the kept choice.
        val (_, again) = keyboardBar()
        waitFor { again.txtFromLanguage.text.toString() == Locale("de").displayLanguage }
        assertEquals(Locale("es").displayLanguage, again.txtToLanguage.text.toString())
    }

    /** The keyboard's input view as the system shows it for [field]: input started on the field's connection. */
    private fun keyboardFor(field: EditText): View {
        val ime = Robolectric.setupService(LatinIME::class.java)
        val info = EditorInfo()
        // The token the system's attachToken gives the window (its other step needs a real window manager).
        ReflectionHelpers.callInstanceMethod<Unit>(ime.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        (ime.onCreateInputMethodInterface() as InputMethod).startInput(field.onCreateInputConnection(info), info)
        ime.showWindow(true)
        idle()
        // The parent of keyboard_view is the input view, which also holds the language bar and the
        // translate button.
        return ime.window.window!!.decorView.requireViewById<View>(IdRes.keyboard_view).parent as View
    }

    /** Presses and lifts a finger on the key labelled [label]. */
    private fun tap(keys: KeyboardView, label: String) {
        val key = keys.keyboard.keys.single { it.label == label }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up land at the key's centre with both times at 0, so no long press is
            // triggered.
            keys.onTouchEvent(MotionEvent.obtain(0, 0, action, key.x + key.width / 2f, key.y + key.height / 2f, 0))
        }
        idle()
    }

    @Test
    fun theKeysTypeAndTranslateTheTextBeforeTheCursor() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity).also { activity.setContentView(it) }
        val input = keyboardFor(field)
        val keys = input.requireViewById<KeyboardView>(IdRes.keyboard_view)
        val translate = input.requireViewById<TextView>(IdRes.btn_translate)
        assertEquals("Translate", translate.text.toString())

        // Translate on an empty field leaves it empty.
        translate.performClick()
        idle()
        assertEquals("", field.text.toString())

        // Letters and space type; delete removes one character.
        "good morningx".forEach { tap(keys, if (it == ' ') "space" else "$it") }
        tap(keys, "delete")
        assertEquals("good morning", field.text.toString())

        // English → French on the bar: translate replaces the text with its translation.
        val bar = LanguageViews.bind(input)
        waitFor { bar.txtToLanguage.text.isNotEmpty() }
        choose(bar, bar.txtToLanguage, "en", "fr")
        translate.performClick()
        idle()
        assertEquals("[stand-in en→fr] good morning", field.text.toString())
    }
}
