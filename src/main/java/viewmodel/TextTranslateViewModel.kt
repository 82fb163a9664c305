/*
 * Translates text on device with ML Kit whenever a new request is posted. The mediator observes
 * request and runs translate with the language codes current at that moment. Each call builds its
 * own translator, downloads the model if needed, translates, and writes the text or the error to
 * result.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import language.LanguageCodes

/**
 * Translates each request with the current source and target language; result holds the text
 * or the error of the latest request.
 */
class TextTranslateViewModel : ViewModel() {

    data class Language(val code: String)

    data class TranslateResult(val text: String?, val error: String?)

    val sourceLanguage = MutableLiveData<Language>()
    val targetLanguage = MutableLiveData<Language>()
    val request = MutableLiveData<TranslateRequest>()

    private val _result = MediatorLiveData<TranslateResult?>()
    val result: LiveData<TranslateResult?> get() = _result

    init {
        // The source only fires while result has an active observer, so requests posted without
        // one are not translated.
        _result.addSource(request) { translate(it) }
    }

    private fun translate(req: TranslateRequest?) {
        val text = req?.text
        // A null or blank text leaves the previous result unchanged.
        if (text.isNullOrBlank()) return
        val source = sourceLanguage.value?.code?.let { LanguageCodes.normalize(it) }
        val target = targetLanguage.value?.code?.let { LanguageCodes.normalize(it) }
        // If either side has no language, an error is reported and no translator is created.
        if (source == null || target == null) {
            _result.value = TranslateResult(null, "no language")
            return
        }
        val translator = Translation.getClient(
            TranslatorOptions.Builder().setSourceLanguage(source).setTargetLanguage(target).build()
        )
        // Translation runs once the download task completes. Results land in completion order, and
        // the translator is closed on every outcome.
        translator.downloadModelIfNeeded()
            .continueWithTask { translator.translate(text) }
            .addOnSuccessListener { _result.value = TranslateResult(it, null) }
            .addOnFailureListener { _result.value = TranslateResult(null, it.message ?: "error") }
            .addOnCompleteListener { translator.close() }
    }
}
