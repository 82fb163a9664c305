/*
 * Downloads ML Kit translation models and records the codes that are ready. downloadModel moves
 * downloadState through Started and then Completed, or back to Idle on failure. On success it adds
 * the code to downloadedModels and publishes it in downloadedLanguage.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions

/**
 * The selected language pair as models, and the download of translation models.
 */
class LanguageViewModel : ViewModel() {

    data class LanguageModel(val code: String)

    val selectedSourceLanguage = MutableLiveData<LanguageModel>()
    val selectedTargetLanguage = MutableLiveData<LanguageModel>()

    private val _downloadedLanguage = MutableLiveData<String>()
    val downloadedLanguage: LiveData<String> get() = _downloadedLanguage

    private val _downloadedModels = MutableLiveData<Set<String>>(emptySet())
    val downloadedModels: LiveData<Set<String>> get() = _downloadedModels

    private val _downloadState = MutableLiveData(DownloadState.Idle)
    val downloadState: LiveData<DownloadState> get() = _downloadState

    val availableModels: List<LanguageModel> =
        TranslateLanguage.getAllLanguages().map { LanguageModel(it) }

    /**
     * Downloads the model of one language (paired with English, or Spanish for English itself).
     */
    fun downloadModel(code: String) {
        _downloadState.value = DownloadState.Started
        // A model is fetched through a translator pair. For example, "fr" uses the pair en→fr,
        // while "en" itself uses es→en, because a pair needs two different languages.
        val other = if (code == TranslateLanguage.fromLanguageTag("en")) "es" else "en"
        val translator = Translation.getClient(
            TranslatorOptions.Builder().setSourceLanguage(other).setTargetLanguage(code).build()
        )
        translator.downloadModelIfNeeded()
            .addOnSuccessListener {
                // Adding to a set means downloading the same code twice leaves one entry.
                _downloadedModels.value = (_downloadedModels.value ?: emptySet()) + code
                _downloadedLanguage.value = code
                _downloadState.value = DownloadState.Completed
                // The translator is closed on both the success and the failure path once the task
                // has finished.
                translator.close()
            }
            .addOnFailureListener {
                _downloadState.value = DownloadState.Idle
                translator.close()
            }
    }
}
