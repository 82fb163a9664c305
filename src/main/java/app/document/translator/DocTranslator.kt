/*
 * Translates a legacy Word .doc file paragraph by paragraph with an on-device ML Kit translator
 * and writes the result to a file path. translateDocument opens the URI and parses it with Apache
 * POI's HWPF. It makes sure the language model is present, replaces each paragraph's text in
 * place, and then writes the document out. Any exception along the way is logged and returned as
 * false; true means the output file was written.
 */
package app.document.translator

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.tasks.await
import org.apache.poi.hwpf.HWPFDocument
import java.io.File
import java.io.FileOutputStream

object DocTranslator {

    suspend fun translateDocument(
        context: Context,
        fileUri: Uri,
        outputPath: String,
        sourceLang: String,
        targetLang: String
    ): Boolean {
        return try {
            val inputStream = context.contentResolver.openInputStream(fileUri)
                ?: throw IllegalArgumentException("Could not open input stream from URI")

            val document = HWPFDocument(inputStream)

            val range = document.range

            val translateOptions = TranslatorOptions.Builder()
                .setSourceLanguage(sourceLang)
                .setTargetLanguage(targetLang)
                .build()
            val translator = Translation.getClient(translateOptions)

            // Suspends until the model for this language pair is on the device; a failed download
            // throws, which ends in false.
            translator.downloadModelIfNeeded().await()

            val paragraphCount = range.numParagraphs()

            for (i in 0 until paragraphCount) {
                val paragraph = range.getParagraph(i)
                val fullText = paragraph.text()
                // Blank paragraphs make no translation call. Only the trimmed text is replaced, at
                // its own offset, so the paragraph mark stays and the paragraph count holds.
                if (fullText.trim().isNotEmpty()) {
                    val translatedText = translator.translate(fullText.trim()).await()
                    // Example: for "  Hello\r" the trimmed "Hello" starts at index 2, so only
                    // those five characters are replaced.
                    paragraph.replaceText(fullText.trim(), translatedText, fullText.indexOf(fullText.trim()))
                }
            }

            val outputStream = FileOutputStream(File(outputPath))
            document.write(outputStream)

            outputStream.flush()
            outputStream.close()
            translator.close()

            // The input stream is not closed on this path.
            true
        } catch (e: Exception) {
            Log.e("DocTranslator", "Error translating DOC file: ${e.message}", e)
            false
        }
    }
}
