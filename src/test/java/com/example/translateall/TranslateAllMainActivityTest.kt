/*
 * Tests the translator screens reached from the home grid: text, voice, camera and conversation,
 * along with the language bars, the language dialog, the model download card, history and
 * favourites. Each test opens TranslateAllMainActivity with the intent the grid sends, drives its
 * views, and reads results from the UI, from the preferences named by TranslateViewModel.PREFS and
 * from the history repository. The translations asserted here start with a bracketed tag that
 * names the language pair, so each check shows which pair was used. idle pumps the main looper
 * several times with short sleeps, so work finished on background threads is delivered before the
 * asserts.
 */
package com.example.translateall

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.drawer.DrawerItem
import camera.translate.CameraTranslateFragment
import com.eltania.cameratranslate.aitranslate.ChatTranslateApp
import com.eltania.cameratranslate.aitranslate.tapOnHomeGrid
import com.eltania.cameratranslate.aitranslate.R
import com.google.mlkit.nl.translate.TranslateLanguage
import fragments.VoiceTranslateFragment
import history.TranslationRecord
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.module.translate.ui.menu.recordRepository
import lib.module.translate.ui.translate.TranslateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import prefs.LanguageKeys
import viewmodel.TranslateViewModel
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TranslateAllMainActivityTest {

    /**
     * A getter, so each access returns the current test's application instead of one captured
     * earlier.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ChatTranslateApp>()

    @Before
    fun freshViewModelFactory() {
        // AndroidViewModelFactory keeps the first Application in a static field; Robolectric makes
        // a new Application for each test, so the stale one is dropped. FileProvider likewise keeps
        // the folders it resolved, and each test has a new cache folder.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun idle() {
        // Six rounds of main-looper idle with a 30 ms sleep after each, about 180 ms in all, give
        // background work such as history writes time to post its results.
        repeat(6) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
    }

    /** Taps the grid entry of [item] on the main screen and opens the activity it starts. */
    private fun openFromGrid(item: DrawerItem): TranslateAllMainActivity {
        val intent: Intent = tapOnHomeGrid(item)
        // Fails early if the grid entry targets a different activity.
        assertEquals(TranslateAllMainActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(TranslateAllMainActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * first() takes the current history list from the repository's flow, blocking the test thread
     * until it emits.
     */
    private fun history(): List<TranslationRecord> =
        runBlocking { recordRepository(app).getHistory().first() }

    /**
     * The view model's preference file, where the chosen source and target languages are stored
     * under the LanguageKeys keys.
     */
    private fun prefs() = app.getSharedPreferences(TranslateViewModel.PREFS, Context.MODE_PRIVATE)

    /**
     * The translate host is the first child of the nav host fragment; the cast fails if another
     * destination is shown.
     */
    private fun tabs(activity: TranslateAllMainActivity): TranslateFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.fragments.first() as TranslateFragment

    /**
     * Matches the exact class, not subclasses, among the page fragments the tab pager has created.
     */
    private inline fun <reified T : Fragment> page(activity: TranslateAllMainActivity): T =
        tabs(activity).childFragmentManager.fragments.first { it.javaClass == T::class.java } as T

    /**
     * side is the id of a language bar layout; returns the language name shown in its tv_country
     * text.
     */
    private fun bar(activity: TranslateAllMainActivity, side: Int): String =
        activity.requireViewById<View>(side).requireViewById<TextView>(R.id.tv_country).text.toString()

    @Test
    fun textTranslateShowsTheTranslationAndSavesItToHistory() {
        val activity = openFromGrid(DrawerItem.TEXT_TRANSLATE)
        activity.requireViewById<EditText>(R.id.input_text).setText("hello")
        activity.requireViewById<View>(R.id.btn_translate_text).performClick()
        idle()
        val result = activity.requireViewById<TextView>(R.id.text_result).text.toString()
        // The expected text carries the en→es pair, the default on an English device, followed by
        // the input.
        assertEquals("[stand-in en→es] hello", result)
        // Exactly one history record, with type 1 and the source and translated text as shown.
        assertEquals(listOf(Triple("hello", result, 1)), history().map { Triple(it.sourceText, it.translatedText, it.type) })

        // The history screen of the drawer lists it.
        activity.requireViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
            .menu.performIdentifierAction(R.id.navigation_history, 0)
        // Choosing the drawer's history item shows the history list.
        idle()
        val list = activity.requireViewById<RecyclerView>(R.id.record_list)
        // One row, which shows the same translated text.
        assertEquals(1, list.childCount)
        assertEquals(result, list.getChildAt(0).requireViewById<TextView>(R.id.record_translated).text.toString())
    }

    @Test
    fun gridEntriesLandOnTheirPages() {
        val voice = openFromGrid(DrawerItem.VOICE_TRANSLATE)
        // Voice opens on pager page 1 and camera on page 2, while conversation is a separate nav
        // destination.
        assertEquals(1, tabs(voice).requireView().requireViewById<ViewPager2>(R.id.view_pager).currentItem)
        val camera = openFromGrid(DrawerItem.CAMERA_TRANSLATE)
        assertEquals(2, tabs(camera).requireView().requireViewById<ViewPager2>(R.id.view_pager).currentItem)
        val conversation = openFromGrid(DrawerItem.CONVERSATION_TRANSLATE)
        assertEquals(R.id.navigation_conversation, conversation.navController.currentDestination!!.id)
    }

    @Test
    fun voiceTranslateTranslatesWhatTheRecogniserHandsBack() {
        val activity = openFromGrid(DrawerItem.VOICE_TRANSLATE)
        val voice = page<VoiceTranslateFragment>(activity).requireView()
        // The speak button starts the recogniser for a result; the test answers with one
        // recognised phrase.
        voice.requireViewById<View>(R.id.btn_speak).performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS, arrayListOf("good morning")))
        idle()
        assertEquals("[stand-in en→es] good morning",
            voice.requireViewById<TextView>(R.id.text_result).text.toString())
        // The voice translation is stored with type 2.
        assertEquals(listOf(2), history().map { it.type })
    }

    @Test
    fun languageDialogSavesThePickedLanguage() {
        val activity = openFromGrid(DrawerItem.TEXT_TRANSLATE)
        activity.requireViewById<View>(R.id.right_lang_selection).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.requireViewById<RecyclerView>(R.id.rv_language)
        // The dialog list follows the order of TranslateLanguage.getAllLanguages, so the index of
        // fr is its adapter position; scrolling first makes its view holder exist.
        val position = TranslateLanguage.getAllLanguages().indexOf("fr")
        list.scrollToPosition(position)
        idle()
        // Tapping a row only marks it; btn_select confirms the choice and closes the dialog.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        dialog.requireViewById<View>(R.id.btn_select).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // The target is saved as fr, and the right bar shows its name.
        assertEquals("fr", prefs().getString(LanguageKeys.targetLanguageKey, null))
        assertEquals("French", bar(activity, R.id.layout_right_language))
        // A later translation uses the new pair.
        activity.requireViewById<EditText>(R.id.input_text).setText("cat")
        activity.requireViewById<View>(R.id.btn_translate_text).performClick()
        idle()
        // The new translation uses the en→fr pair.
        assertEquals("[stand-in en→fr] cat", activity.requireViewById<TextView>(R.id.text_result).text.toString())
    }

    @Test
    fun firstRunOnAnEnglishDeviceGivesEnglishToSpanishAndSwapExchangesThem() {
        val activity = openFromGrid(DrawerItem.TEXT_TRANSLATE)
        // With no saved pair, an English device shows English on the left and Spanish on the
        // right.
        assertEquals("English", bar(activity, R.id.layout_left_language))
        assertEquals("Spanish", bar(activity, R.id.layout_right_language))
        activity.requireViewById<View>(R.id.btn_swap).performClick()
        idle()
        // Swap writes both codes back to preferences and exchanges the two bar texts.
        assertEquals("es", prefs().getString(LanguageKeys.sourceLanguageKey, null))
        assertEquals("en", prefs().getString(LanguageKeys.targetLanguageKey, null))
        assertEquals("Spanish", bar(activity, R.id.layout_left_language))
        assertEquals("English", bar(activity, R.id.layout_right_language))
        // A second start keeps the saved pair instead of the defaults.
        val again = openFromGrid(DrawerItem.TEXT_TRANSLATE)
        // The second activity reads the saved pair, so the left bar still shows Spanish.
        assertEquals("Spanish", bar(again, R.id.layout_left_language))
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun firstRunOnAnotherDeviceLanguageTranslatesItIntoEnglish() {
        // With the French locale set by the qualifier, the first run saves fr as the source and en
        // as the target.
        openFromGrid(DrawerItem.TEXT_TRANSLATE)
        assertEquals("fr", prefs().getString(LanguageKeys.sourceLanguageKey, null))
        assertEquals("en", prefs().getString(LanguageKeys.targetLanguageKey, null))
    }

    /** Opens camera translate, hands back a picture from the picker (or the camera) and presses translate. */
    private fun translatePicture(
        activity: TranslateAllMainActivity = openFromGrid(DrawerItem.CAMERA_TRANSLATE), fromCamera: Boolean = false
    ): Pair<TranslateAllMainActivity, View> {
        // The camera page fragment is found among the pager's pages, which the camera grid entry
        // opened.
        val camera = page<CameraTranslateFragment>(activity).requireView()
        // Permission is granted first, so the button starts its intent instead of asking for the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera.requireViewById<View>(if (fromCamera) R.id.camera_button else R.id.gallery_button).performClick()
        idle()
        // The gallery or camera intent that was started for a result; its reply is supplied below.
        val asked = shadowOf(activity).nextStartedActivityForResult
        // A 40x20 picture filled with red.
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        if (fromCamera) {
            // The camera writes the photo to the uri it is handed and answers with no data.
            val output = asked.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            // The output uri must be a content uri; the test writes the JPEG to it through the
            // resolver, as the camera would.
            assertEquals("content", output.scheme)
            app.contentResolver.openOutputStream(output)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // With null data, the page has to read the photo back from the uri it handed out.
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
        } else {
            // The gallery reply is a file uri pointing to a PNG in the cache folder.
            val file = File(app.cacheDir, "picture.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        idle()
        // Once the picture arrives, a dialog fragment tagged loading_dialog is shown; its
        // translate button starts recognition and translation.
        val loading = activity.supportFragmentManager.findFragmentByTag("loading_dialog") as DialogFragment
        loading.requireDialog().requireViewById<View>(R.id.btn_translate_image).performClick()
        idle()
        return activity to camera
    }

    @Test
    fun cameraTranslateRecognisesAPickedPictureTranslatesItChunkByChunkAndSavesItOnce() {
        val (activity, camera) = translatePicture()
        // The result holds one line per translated chunk, and two lines are expected here.
        val lines = camera.requireViewById<TextView>(R.id.translated_text).text.toString().split("\n")
        assertEquals(2, lines.size)
        // Each line carries the en→es pair; only the start of each line is checked, since the rest
        // depends on the picture.
        assertTrue(lines.toString(), lines[0].startsWith("[stand-in en→es] Stand-in text recognition of a"))
        assertTrue(lines[1].startsWith("[stand-in en→es] Mean colour #"))
        // One history record of type 3 holds both lines joined by a newline, so the chunks are
        // saved together once rather than one record each.
        assertEquals(listOf(3 to lines.joinToString("\n")), history().map { it.type to it.translatedText })
        // The loading dialog is gone or no longer added.
        assertFalse(activity.supportFragmentManager.findFragmentByTag("loading_dialog")?.isAdded == true)
    }

    @Test
    fun cameraPhotoIsTranslatedAndSavedToHistory() {
        // Same flow through the camera: the photo read back from the output uri is recognised and
        // translated.
        val (_, camera) = translatePicture(fromCamera = true)
        val shown = camera.requireViewById<TextView>(R.id.translated_text).text.toString()
        assertTrue(shown, shown.startsWith("[stand-in en→es] Stand-in text recognition of a"))
        assertEquals(listOf(3 to shown), history().map { it.type to it.translatedText })
    }

    @Test
    fun cameraFavouriteShowsInTheFavouritesList() {
        val (activity, camera) = translatePicture()
        // Marking the result as a favourite should list it under the drawer's favourites.
        camera.requireViewById<View>(R.id.favorite_button).performClick()
        idle()
        activity.requireViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
            .menu.performIdentifierAction(R.id.navigation_favorite, 0)
        idle()
        val list = activity.requireViewById<RecyclerView>(R.id.record_list)
        assertEquals(1, list.childCount)
        assertEquals(camera.requireViewById<TextView>(R.id.translated_text).text.toString(),
            list.getChildAt(0).requireViewById<TextView>(R.id.record_translated).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cameraDeleteAndLeavingAskFirst() {
        val (activity, camera) = translatePicture()
        camera.requireViewById<View>(R.id.favorite_button).performClick()
        idle()
        // Delete: cancel keeps the result, delete clears it and the favourite.
        camera.requireViewById<View>(R.id.delete_button).performClick()
        // Cancel in the confirmation dialog keeps the text.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_cancel).performClick()
        idle()
        assertTrue(camera.requireViewById<TextView>(R.id.translated_text).text.isNotEmpty())
        // A second delete opens a new confirmation dialog.
        camera.requireViewById<View>(R.id.delete_button).performClick()
        idle()
        // Both buttons show their word on one line.
        for (id in listOf(R.id.btn_cancel, R.id.btn_delete))
            // With the 360dp width and native graphics, each button's layout must fit its label on
            // one line.
            assertEquals(1, ShadowDialog.getLatestDialog().requireViewById<TextView>(id).layout.lineCount)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_delete).performClick()
        idle()
        assertTrue(camera.requireViewById<TextView>(R.id.translated_text).text.isEmpty())
        // Deleting also removes the record from history.
        assertEquals(emptyList<TranslationRecord>(), history())

        // Back after a result asks before leaving it; yes returns to the empty page.
        translatePicture(activity)
        // A second picture on the same activity gives a new result, so back shows an AlertDialog
        // instead of finishing.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val exit = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(exit.isShowing)
        assertFalse(activity.isFinishing)
        // The positive button clears the result and shows the empty layout, staying on the page.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(View.VISIBLE, camera.requireViewById<View>(R.id.empty_layout).visibility)
        assertTrue(camera.requireViewById<TextView>(R.id.translated_text).text.isEmpty())
        // After two results, one yes is enough: the next back leaves without asking again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The second back finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadCardShowsWhileAModelDownloadsAndWhenDone() {
        openFromGrid(DrawerItem.TEXT_TRANSLATE) // the first run downloads the default pair's model
        // The card is observed on a second opening, after the first run has downloaded the default
        // pair's model.
        val activity = openFromGrid(DrawerItem.TEXT_TRANSLATE)
        val card = activity.requireViewById<View>(R.id.card_download_state)
        val seen = mutableListOf<String>()
        // Each downloadState emission records the card's text, or "hidden" when the card is not
        // visible, so seen lists the card's states in order.
        activity.languageViewModel.downloadState.observe(activity) {
            seen += if (card.visibility == View.VISIBLE) activity.requireViewById<TextView>(R.id.tv_download_state).text.toString() else "hidden"
        }
        activity.requireViewById<View>(R.id.right_lang_selection).performClick()
        idle()
        val list = ShadowDialog.getLatestDialog().requireViewById<RecyclerView>(R.id.rv_language)
        val position = TranslateLanguage.getAllLanguages().indexOf("fr")
        list.scrollToPosition(position)
        idle()
        // The row's download button starts the fr model download instead of selecting the
        // language.
        list.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<View>(R.id.btn_language_download).performClick()
        idle()
        // Expected sequence: hidden at first, then the started text, then the completed text.
        assertEquals(listOf("hidden", activity.getString(R.string.translate_all_your_download_started),
            activity.getString(R.string.translate_all_your_download_completed)), seen)
    }

    @Test
    fun conversationTranslatesEachSpeakerIntoTheOthersLanguageAndSavesIt() {
        val activity = openFromGrid(DrawerItem.CONVERSATION_TRANSLATE)
        // Speaker one writes in the source language and speaker two in the target language.
        activity.requireViewById<EditText>(R.id.input_speaker_one).setText("hi")
        activity.requireViewById<View>(R.id.btn_speaker_one).performClick()
        idle()
        activity.requireViewById<EditText>(R.id.input_speaker_two).setText("hola")
        activity.requireViewById<View>(R.id.btn_speaker_two).performClick()
        idle()
        val shown = activity.requireViewById<TextView>(R.id.conversation_lines).text.toString()
        // Each line is translated into the other speaker's language: hi goes en→es and hola goes
        // es→en.
        assertTrue(shown, shown.contains("[stand-in en→es] hi") && shown.contains("[stand-in es→en] hola"))
        // Both records are saved with type 4; they are compared as a set, so their order does not
        // matter.
        assertEquals(setOf("[stand-in en→es] hi" to 4, "[stand-in es→en] hola" to 4),
            history().map { it.translatedText to it.type }.toSet())
    }
}
