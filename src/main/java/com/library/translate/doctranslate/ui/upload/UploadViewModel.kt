/*
 * Holds the upload screen's state: source language, target language and selected document Uri,
 * exposed read-only as StateFlows. Each setter replaces the whole UiState through copy, and the
 * language setters check codes against ML Kit's TranslateLanguage list. translate takes a snapshot
 * of that state inside a coroutine and creates an output file under filesDir/doctranslated. It
 * then passes the file to PdfTranslator or DocTranslator by extension and publishes Success or
 * Fail on translationResult, while loading stays true. The document and languages must be set
 * before translate is called.
 */
package com.library.translate.doctranslate.ui.upload

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import doctranslate.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.google.mlkit.nl.translate.TranslateLanguage
import app.document.translator.DocTranslator
import app.document.translator.PdfTranslator
import app.document.translator.getDisplayName
import java.io.File
import java.util.Locale

class UploadViewModel : ViewModel() {

    /**
     * 翻译得到的结果
     */
    sealed interface TranslateResult {
        data object Pending : TranslateResult
        data class Fail(@StringRes val errorMessage: Int) : TranslateResult
        data class Success(val file: File) : TranslateResult
    }

    /**
     * UI界面的状态
     */
    data class UiState(
        val docLanguage: String,
        val targetLanguage: String,
        val selectedDoc: Uri?
    ) {
        override fun toString(): String =
            "State(docLanguage=$docLanguage, targetLanguage=$targetLanguage, selectedDoc=$selectedDoc)"
    }

    /**
     * The target language comes from the defaultLanguage getter, which is evaluated once at
     * construction; the source language starts as "en".
     */
    private val uiState = MutableStateFlow(
        UiState(
            docLanguage = "en",
            targetLanguage = defaultLanguage,
            selectedDoc = null
        )
    )

    val uiStateFlow = uiState.asStateFlow()

    private val isLoading = MutableStateFlow(false)

    val loading = isLoading.asStateFlow()

    /**
     * Starts as Pending; in this class only translate writes Success or Fail to it.
     */
    val translationResult = MutableStateFlow<TranslateResult>(TranslateResult.Pending)

    fun getLanguages(): List<String> = TranslateLanguage.getAllLanguages()

    /**
     * Device language when TranslateLanguage offers it, otherwise "es".
     */
    val defaultLanguage: String
        get() {
            val language = Locale.getDefault().language
            return if (language in TranslateLanguage.getAllLanguages()) language else "es"
        }


    /**
     * Codes not in TranslateLanguage.getAllLanguages() are ignored and the state stays as it was.
     */
    fun setDocLanguage(langCode: String) {
        if (langCode in TranslateLanguage.getAllLanguages()) {
            uiState.value = uiState.value.copy(docLanguage = langCode)
        }
    }

    /**
     * Any Uri is accepted here; its display name is checked only in translate.
     */
    fun setDocument(doc: Uri) {
        uiState.value = uiState.value.copy(selectedDoc = doc)
    }

    /**
     * Follows the same rule as setDocLanguage: unknown codes leave the state unchanged.
     */
    fun setTargetLanguage(langCode: String) {
        if (langCode in TranslateLanguage.getAllLanguages()) {
            uiState.value = uiState.value.copy(targetLanguage = langCode)
        }
    }

    fun translate(context: Context) {
        // The application context is used so the coroutine holds no reference to an Activity.
        val appContext = context.applicationContext
        // Loading is set before launch, so observers see it at once, before the coroutine starts.
        isLoading.value = true
        viewModelScope.launch {
            // State is read once here, so setter calls made later do not affect this run.
            val state = uiState.value
            val doc = state.selectedDoc
            // File(it).name keeps only the last path segment of the display name.
            val docName = doc?.getDisplayName(appContext)?.let { File(it).name }
            if (doc != null && docName != null) {
                // For example, "report.v2.pdf" gives type "pdf" and name "report.v2". A name with
                // no dot gives the whole name as type, which matches neither branch.
                val type = docName.substringAfterLast(".")
                val name = docName.substringBeforeLast(".")

                val translatedDir = File(appContext.filesDir, "doctranslated")
                translatedDir.mkdirs()
                // For example, this gives "report.v2_translated_en_es.pdf". The same inputs always
                // produce the same file name.
                val translatedFile = File(
                    translatedDir,
                    "${name}_translated_${state.docLanguage}_${state.targetLanguage}.$type"
                )
                translatedFile.createNewFile()

                // The comparison is case-sensitive, so "PDF" matches neither branch.
                if (type == "pdf") {
                    translatedFile.createNewFile()
                    try {
                        PdfTranslator.translatePdf(
                            appContext,
                            doc,
                            translatedFile.path,
                            state.docLanguage,
                            state.targetLanguage
                        )
                        translationResult.value = TranslateResult.Success(translatedFile)
                    } catch (e: Exception) {
                        translationResult.value =
                            TranslateResult.Fail(R.string.doctranslate_doc_cant_translate)
                    }
                } else if (type == "doc") {
                    try {
                        // This returns a Boolean; false maps to the same Fail message as a thrown
                        // exception.
                        val translated = DocTranslator.translateDocument(
                            appContext, doc, translatedFile.path, state.docLanguage, state.targetLanguage
                        )
                        translationResult.value = if (translated) {
                            TranslateResult.Success(translatedFile)
                        } else {
                            TranslateResult.Fail(R.string.doctranslate_doc_cant_translate)
                        }
                    } catch (e: Exception) {
                        translationResult.value =
                            TranslateResult.Fail(R.string.doctranslate_doc_cant_translate)
                    }
                }
            }
            // This line is reached after either branch, and also when there is no document or no
            // display name.
            isLoading.value = false
        }
    }
}
