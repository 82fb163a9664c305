package translator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions

/**
 * Translates each request posted to [translateRequest], a chat message from the current source
 * language to the current target language and the user's own text the other way, and publishes
 * the outcome in [translationResult].
 */
class TranslatorViewModel : ViewModel() {
    /** Either the translated [text] or the [error] that stopped it. */
    data class TranslationResult(val text: String?, val error: Exception?)

    private val source = MutableLiveData<TranslationEvent>()
    private val target = MutableLiveData<TranslationEvent>()
    private val request = MutableLiveData<TranslationRequest>()
    private val result = MediatorLiveData<TranslationResult>()

    init {
        result.addSource(request) { translate(it) }
    }

    fun sourceLanguage(): MutableLiveData<TranslationEvent> = source

    fun targetLanguage(): MutableLiveData<TranslationEvent> = target

    fun translateRequest(): MutableLiveData<TranslationRequest> = request

    fun translationResult(): LiveData<TranslationResult> = result

    private fun codeOf(event: TranslationEvent?, fallback: String): String =
        (event as? TranslationEvent.Language)?.code ?: fallback

    private fun translate(request: TranslationRequest) {
        val sourceCode = codeOf(source.value, DEFAULT_SOURCE)
        val targetCode = codeOf(target.value, DEFAULT_TARGET)
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(if (request.fromUser) targetCode else sourceCode)
            .setTargetLanguage(if (request.fromUser) sourceCode else targetCode)
            .build()
        val translator = Translation.getClient(options)
        translator.downloadModelIfNeeded()
            .continueWithTask { translator.translate(request.text) }
            .addOnCompleteListener { task ->
                result.value = if (task.isSuccessful) {
                    TranslationResult(task.result, null)
                } else {
                    TranslationResult(null, task.exception)
                }
                translator.close()
            }
    }

    companion object {
        const val DEFAULT_SOURCE = "en"
        const val DEFAULT_TARGET = "es"
    }
}
