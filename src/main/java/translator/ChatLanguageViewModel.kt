package translator

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.nl.translate.TranslateLanguage
import prefs.LanguageKeys
import viewmodel.TranslateViewModel

/**
 * The chat's language pair: the translate module's stored source and target languages. A side
 * that was never chosen emits nothing.
 */
class ChatLanguageViewModel(application: Application) : AndroidViewModel(application) {
    private val languages = TranslateViewModel(application)
    private val source = MutableLiveData<String?>()
    private val target = MutableLiveData<String?>()

    init {
        load()
    }

    fun sourceLanguage(): LiveData<String?> = source

    fun targetLanguage(): LiveData<String?> = target

    /** Reads the stored pair again. */
    fun load() {
        val app = getApplication<Application>()
        val all = TranslateLanguage.getAllLanguages()
        languages.getLanguage(app, LanguageKeys.sourceLanguageKey)
            .takeIf { it in all }?.let { source.value = it }
        languages.getLanguage(app, LanguageKeys.targetLanguageKey)
            .takeIf { it in all }?.let { target.value = it }
    }
}
