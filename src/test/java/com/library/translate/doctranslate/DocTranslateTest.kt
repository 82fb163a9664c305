/*
 * Drives the document translation tool end to end under Robolectric. Each test opens it from the
 * home grid, answers the system file picker with a file served by the app's FileProvider, picks
 * languages from the drop-down and presses translate. It then reads the written output file back
 * with PDFBox or POI, checks which navigation destination is current, and inspects the preview and
 * history screens. The main looper is idled after each tap so that queued UI work and navigation
 * run before the asserts.
 */
package com.library.translate.doctranslate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.drawer.DrawerItem
import com.eltania.cameratranslate.aitranslate.tapOnHomeGrid
import com.eltania.cameratranslate.aitranslate.R
import com.library.translate.doctranslate.ui.upload.UploadViewModel
import com.pdfview.PDFView
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.text.PDFTextStripper
import org.apache.poi.hwpf.HWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocTranslateTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** FileProvider keeps the folders it resolved in a static map; each test here has a new files folder. */
    @Before
    fun forgetFileProviderFolders() {
        // The field is private, so it is reached by reflection and cleared as a raw map;
        // getUriForFile in userFile then resolves its roots again against this test's files
        // folder.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Runs only what is already queued on the main looper, with no timed wait, so results are
     * expected to be posted there before the asserts run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the document tool on the home grid and opens the activity it starts. */
    private fun openFromGrid(): DocTranslateMainActivity {
        // The grid intent is checked to target DocTranslateMainActivity before the activity is
        // built, so a change in the grid wiring fails here rather than in a later step.
        val started = tapOnHomeGrid(DrawerItem.DOCUMENT_TRANSLATE)
        assertEquals(DocTranslateMainActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(DocTranslateMainActivity::class.java, started).setup().get()
        idle()
        return activity
    }

    /**
     * The nav host is found by its container id; the currentDestination of its controller tells
     * which screen is showing.
     */
    private fun navController(activity: DocTranslateMainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.doctranslate_main_nav_host) as NavHostFragment)
            .navController

    /** A file of the user's, handed out by the app's FileProvider as the system picker would. */
    private fun userFile(name: String, write: (File) -> Unit): Uri {
        // The file goes under filesDir/picked; mkdirs creates that folder on first use, and the
        // write callback fills the file before a URI is made for it.
        val file = File(context.filesDir, "picked/$name").apply { parentFile!!.mkdirs() }
        write(file)
        // The authority must match the one the app's provider is declared with, and the file must
        // lie under a path that provider exposes.
        return FileProvider.getUriForFile(context, "com.eltania.cameratranslate.aitranslate.provider", file)
    }

    private fun makePdf(file: File, text: String) {
        // PDFBox on Android loads its resources through this call, which is needed before standard
        // fonts such as Helvetica are used.
        PDFBoxResourceLoader.init(context)
        PDDocument().use { doc ->
            val page = PDPage()
            doc.addPage(page)
            // Writes one line of text at offset 72, 700 on a default page in Helvetica 12; use
            // closes the content stream before save, and then the document after it.
            PDPageContentStream(doc, page).use {
                it.beginText()
                it.setFont(PDType1Font.HELVETICA, 12f)
                it.newLineAtOffset(72f, 700f)
                it.showText(text)
                it.endText()
            }
            doc.save(file)
        }
    }

    /** Taps the file field and answers the system picker with [uri]. */
    private fun pick(activity: Activity, uri: Uri) {
        activity.requireViewById<View>(R.id.file_container).performClick()
        // The click must start an activity for a result; receiveResult then delivers RESULT_OK
        // with the URI as data, as the picker would.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    /** Opens a language field's drop-down and taps the row of [code]. */
    private fun chooseLanguage(activity: Activity, field: Int, code: String) {
        activity.requireViewById<View>(field).performClick()
        idle()
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = window.contentView.requireViewById<RecyclerView>(R.id.rv)
        // The row position comes from the view model's language list, so the test relies on the
        // drop-down listing the same codes in the same order.
        val position = UploadViewModel().getLanguages().indexOf(code)
        // A fixed 400 by 400 measure and layout makes the RecyclerView attach rows;
        // scrollToPosition takes effect only on the next layout pass, so the list is measured and
        // laid out again before findViewByPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 400)
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 400)
        list.layoutManager!!.findViewByPosition(position)!!.performClick()
        idle()
        // Choosing a row should also close the popup.
        assertFalse(window.isShowing)
    }

    private fun text(activity: Activity, id: Int) = activity.requireViewById<TextView>(id).text.toString()

    @Test
    fun pdfFromTheGridComesOutTranslatedAndShowsInPreviewAndHistory() {
        val activity = openFromGrid()
        pick(activity, userFile("report.pdf") { makePdf(it, "Hello world") })
        assertEquals("report.pdf", text(activity, R.id.file_name))
        chooseLanguage(activity, R.id.target_lang_container, "de")
        assertEquals("German", text(activity, R.id.target_language))

        activity.requireViewById<View>(R.id.button).performClick()
        idle()

        // The translated file is a PDF of the same name plus the language pair, with the text translated.
        val out = File(context.filesDir, "doctranslated/report_translated_en_de.pdf")
        val translated = PDDocument.load(out).use { PDFTextStripper().getText(it) }
        assertTrue(translated, translated.contains("en→de") && translated.contains("Hello world"))
        // The preview shows its page.
        val nav = navController(activity)
        assertEquals(R.id.doctranslate_documentPreviewFragment, nav.currentDestination!!.id)
        val pdfView = activity.requireViewById<PDFView>(R.id.pdfView)
        assertEquals(View.VISIBLE, pdfView.visibility)
        // The PDF view's first child group should hold a single child, one for the single page
        // written by makePdf.
        assertEquals(1, (pdfView.getChildAt(0) as android.view.ViewGroup).childCount)

        // The history lists it and opens it in the preview again.
        activity.requireViewById<View>(R.id.back).performClick()
        idle()
        activity.requireViewById<View>(R.id.history).performClick()
        idle()
        val docs = activity.requireViewById<RecyclerView>(R.id.docs)
        assertEquals(1, docs.childCount)
        assertEquals(out.name, docs.getChildAt(0).requireViewById<TextView>(R.id.name).text.toString())
        docs.getChildAt(0).performClick()
        idle()
        assertEquals(R.id.doctranslate_documentPreviewFragment, nav.currentDestination!!.id)
    }

    @Test
    fun wordDocumentComesOutTranslatedAsADocAndShowsItsNameInThePreview() {
        // A real Word file is read from the test resources, because POI has to parse the
        // translated copy.
        val fixture = javaClass.getResourceAsStream("/hello.doc")!!.readBytes()
        val activity = openFromGrid()
        pick(activity, userFile("letter.doc") { it.writeBytes(fixture) })
        chooseLanguage(activity, R.id.doc_lang_container, "fr")
        chooseLanguage(activity, R.id.target_lang_container, "it")
        activity.requireViewById<View>(R.id.button).performClick()
        idle()

        // Both languages are chosen in this test, so the name carries fr_it.
        val out = File(context.filesDir, "doctranslated/letter_translated_fr_it.doc")
        // HWPFDocument parses the binary .doc format; range.text() gives the whole text of the
        // document.
        val text = out.inputStream().use { HWPFDocument(it).range.text() }
        assertTrue(text, text.contains("[stand-in fr→it] Hello world"))
        assertEquals(R.id.doctranslate_documentPreviewFragment, navController(activity).currentDestination!!.id)
        // For a .doc, the preview shows doc_container and the output file's name instead of a PDF
        // view.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.doc_container).visibility)
        assertEquals(out.name, text(activity, R.id.file_name))
    }

    @Test
    fun translateRulesNoDocumentUnknownLanguageAndBrokenFiles() {
        val activity = openFromGrid()
        // No document picked: a message, nothing translated.
        activity.requireViewById<View>(R.id.button).performClick()
        idle()
        assertEquals(context.getString(R.string.doctranslate_pick_document_first), ShadowToast.getTextOfLatestToast())
        // A code the translator doesn't know leaves the language as it was.
        val model = UploadViewModel()
        model.setTargetLanguage("xx")
        assertEquals("en", model.uiStateFlow.value.targetLanguage)

        // A broken PDF and a broken .doc: the failure message, no preview, nothing in the history.
        for (name in listOf("broken.pdf", "broken.doc")) {
            ShadowToast.reset()
            pick(activity, userFile(name) { it.writeText("not a document") })
            activity.requireViewById<View>(R.id.button).performClick()
            idle()
            assertEquals(context.getString(R.string.doctranslate_doc_cant_translate), ShadowToast.getTextOfLatestToast())
            assertEquals(R.id.doctranslate_uploadDocumentFragment, navController(activity).currentDestination!!.id)
            assertEquals(View.GONE, activity.requireViewById<View>(R.id.loading_container).visibility)
        }
        activity.requireViewById<View>(R.id.history).performClick()
        idle()
        // Failed runs add no row, so the list is empty and the empty-state view shows.
        assertEquals(0, activity.requireViewById<RecyclerView>(R.id.docs).childCount)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.no_content).visibility)
    }
}
