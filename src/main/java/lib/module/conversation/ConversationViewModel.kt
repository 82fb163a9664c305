/*
 * Holds the transcript as LiveData and appends to it as each translation finishes. translate picks
 * the direction by speaker and runs ML Kit translation in viewModelScope, downloading the model
 * first if needed. It then appends the line and saves a history record through the repository that
 * the factory supplies.
 */
package lib.module.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import history.TranslationRecord
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import language.LanguageCodes
import lib.module.translate.ui.menu.recordRepository
import repository.RoomDBRepository

/**
 * A conversation of two speakers: the first speaks the source language, the second the target
 * language; each line is translated into the other's language and saved to history (type 4).
 */
class ConversationViewModel(private val repository: RoomDBRepository) : ViewModel() {

    data class Line(val speaker: Int, val text: String, val translation: String)

    private val _lines = MutableLiveData<List<Line>>(emptyList())
    val lines: LiveData<List<Line>> get() = _lines

    fun translate(speaker: Int, text: String, sourceLanguage: String, targetLanguage: String) {
        if (text.isBlank()) return
        // Speaker 1 with source "en" and target "de" translates en to de; any other speaker value
        // translates de to en.
        val from = LanguageCodes.normalize(if (speaker == 1) sourceLanguage else targetLanguage)
        val to = LanguageCodes.normalize(if (speaker == 1) targetLanguage else sourceLanguage)
        viewModelScope.launch {
            val translator = Translation.getClient(
                TranslatorOptions.Builder().setSourceLanguage(from).setTargetLanguage(to).build()
            )
            translator.downloadModelIfNeeded().await()
            // If the download or the translation fails, await throws, and neither a line nor a
            // record is added.
            val translated = translator.translate(text).await()
            translator.close()
            // Assigning a new list makes observers fire; lines appear in completion order, which
            // can differ from send order when calls overlap.
            _lines.value = (_lines.value ?: emptyList()) + Line(speaker, text, translated)
            repository.save(
                TranslationRecord(null, text, translated, from, to, 4, false, System.currentTimeMillis())
            )
        }
    }

    companion object {
        fun factory(application: android.app.Application): ViewModelProvider.Factory =
            viewModelFactory { initializer { ConversationViewModel(recordRepository(application)) } }
    }
}
