package app.document.translator

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.tasks.await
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
        // Any exception, including a URI that cannot be opened, is logged and turned into false
        // instead of being thrown.
        return try {
            val inputStream = context.contentResolver.openInputStream(fileUri)
                ?: throw IllegalArgumentException("Could not open input stream from URI")

            val document = hd.a_2(inputStream)

            val range = document.Z0()

            val translateOptions = F8.g_2.a_2()
                .b(sourceLang)
                .c(targetLang)
                .a()
            val translator = F8.e_2.a(translateOptions)

            translator.V().await()

            val paragraphCount = range.r()

            for (i in 0 until paragraphCount) {
                val paragraph = range.k(i)
                val fullText = paragraph.x()
                // Blank paragraphs make no translation call. The trimmed text is translated, but
                // the untrimmed text is the one matched for replacement.
                if (fullText.trim().isNotEmpty()) {
                    val translatedText = translator.t0(fullText.trim()).await()
                    paragraph.s(paragraph.x(), translatedText)
                }
            }

            // These closes run only when every step above finished without throwing.
            val outputStream = FileOutputStream(File(outputPath))
            document.b1(outputStream)

            outputStream.flush()
            outputStream.close()
            translator.close()

            true
        } catch (e: Exception) {
            Log.e("DocTranslator", "Error translating DOC file: ${e.message}", e)
            false
        }
    }
}
