/*
 * Keeps the translate module's language choices in a private preferences file and mirrors them
 * into LiveData for the screens. The source and target codes, the initialized flag and a
 * per-language model status are written through prefs and read back by getLanguage and buildList.
 * setBitmap runs ML Kit text recognition and reports progress as a sequence of Progress values
 * that always ends in OVER. Setters that use value must run on the main thread; the postValue ones
 * may be called from any thread.
 */
package viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import core.R as CoreR
import model.LanguageItem
import model.ModelStatus
import prefs.LanguageKeys

/**
 * The translate module's shared state: the chosen language pair and each language's model status
 * (kept in preferences), the page asked for from the menu, and the camera flow that recognises
 * the text of a picture and hands it out chunk by chunk for translation.
 */
class TranslateViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The usual order is INIT, then TRANSLATING_START, then one TRANSLATING per block, then OVER.
     * ERROR is always followed by OVER.
     */
    enum class State {
        INIT,
        TRANSLATING_START,
        TRANSLATING,
        OVER,
        ERROR
    }

    /**
     * text is set only for TRANSLATING_START (the whole text) and TRANSLATING (one block); error
     * is set only for ERROR.
     */
    data class Progress(val state: State, val text: String?, val error: String?)

    private val _sourceLanguage = MutableLiveData<String>()
    val sourceLanguage: LiveData<String> get() = _sourceLanguage

    private val _targetLanguage = MutableLiveData<String>()
    val targetLanguage: LiveData<String> get() = _targetLanguage

    private val _languageList = MutableLiveData<List<LanguageItem>>()
    val languageList: LiveData<List<LanguageItem>> get() = _languageList

    private val initialized = MutableLiveData<Boolean>()
    private val menuTitle = MutableLiveData<String>()
    /**
     * Bumped by onLanguagesChanged so that observers get a new value on each change.
     */
    private val languageChanges = MutableLiveData(0)

    private val _progress = MutableLiveData(Progress(State.INIT, null, null))
    val progress: LiveData<Progress> get() = _progress

    private var cameraGranted = false
    private var storageGranted = false

    /**
     * The application context ties the preferences to the app rather than to the calling activity.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * With nothing saved, this returns the localized select-language title instead of a code, so
     * callers must not treat the result as a code.
     */
    fun getLanguage(context: Context, key: String): String =
        prefs(context).getString(key, null) ?: context.getString(CoreR.string.str_select_title)

    fun saveLanguage(context: Context, key: String, code: String) {
        prefs(context).edit().putString(key, code).apply()
        // Any key other than the source key updates the target LiveData.
        if (key == LanguageKeys.sourceLanguageKey) _sourceLanguage.postValue(code)
        else _targetLanguage.postValue(code)
    }

    fun onLanguagesChanged(context: Context) {
        languageChanges.postValue((languageChanges.value ?: 0) + 1)
    }

    fun isLanguageInitialized(context: Context): LiveData<Boolean> {
        // The flag is re-read from preferences on each call, and the same LiveData is always
        // returned.
        initialized.value = prefs(context).getBoolean(KEY_INITIALIZED, false)
        return initialized
    }

    fun setLanguageInitialized(context: Context, value: Boolean) {
        prefs(context).edit().putBoolean(KEY_INITIALIZED, value).apply()
        initialized.postValue(value)
    }

    fun loadLanguages(context: Context) {
        _sourceLanguage.value = getLanguage(context, LanguageKeys.sourceLanguageKey)
        _targetLanguage.value = getLanguage(context, LanguageKeys.targetLanguageKey)
    }

    fun updateModelStatus(context: Context, code: String, status: Int) {
        // Stored under "model_" plus the code, for example "model_fr"; buildList reads the same
        // key.
        prefs(context).edit().putInt(KEY_MODEL + code, status).apply()
    }

    /**
     * Rebuilds the dialog list for the side saved under key.
     */
    fun refreshLanguageList(context: Context, key: String) {
        // postValue lets this run off the main thread. getLanguages instead sets the value
        // synchronously and returns the LiveData.
        _languageList.postValue(buildList(context, key))
    }

    fun getLanguages(context: Context, key: String): LiveData<List<LanguageItem>> {
        _languageList.value = buildList(context, key)
        return _languageList
    }

    private fun buildList(context: Context, key: String): List<LanguageItem> {
        val prefs = prefs(context)
        val chosen = prefs.getString(key, null)
        return TranslateLanguage.getAllLanguages().map { code ->
            LanguageItem(code, prefs.getInt(KEY_MODEL + code, ModelStatus.REMOTE.ordinal), code == chosen)
        }
    }

    fun getMenuTitle(): LiveData<String> = menuTitle

    fun setMenuTitle(title: String) {
        menuTitle.value = title
    }

    fun setCameraGranted(granted: Boolean) {
        cameraGranted = granted
    }

    fun setStorageGranted(granted: Boolean) {
        storageGranted = granted
    }

    fun setState(state: State) {
        // The text and the error are cleared with each manual state change.
        _progress.value = Progress(state, null, null)
    }

    /**
     * Recognises the picture's text: TRANSLATING_START with the whole text, then one TRANSLATING
     * per text block, then OVER. Results are set on the main thread one by one, so observers see
     * every step.
     */
    fun setBitmap(bitmap: Bitmap) {
        // The state is reset to INIT before recognition starts.
        _progress.value = Progress(State.INIT, null, null)
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            .process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { text ->
                val blocks = text.textBlocks.map { it.text }.filter { it.isNotBlank() }
                if (blocks.isEmpty()) {
                    // An image with no readable text still ends with OVER, so screens waiting for
                    // the end stop.
                    _progress.value = Progress(State.ERROR, null, "no text")
                    _progress.value = Progress(State.OVER, null, null)
                    return@addOnSuccessListener
                }
                _progress.value = Progress(State.TRANSLATING_START, text.text, null)
                // For example, blocks "Hi" and "Bye" yield TRANSLATING_START with the full text,
                // then TRANSLATING "Hi", then TRANSLATING "Bye", then OVER.
                blocks.forEach { _progress.value = Progress(State.TRANSLATING, it, null) }
                _progress.value = Progress(State.OVER, null, null)
            }
            .addOnFailureListener {
                // If the exception has no message, the generic "error" is reported.
                _progress.value = Progress(State.ERROR, null, it.message ?: "error")
                _progress.value = Progress(State.OVER, null, null)
            }
    }

    companion object {
        const val PREFS = "translate_languages"
        private const val KEY_INITIALIZED = "initialized"
        private const val KEY_MODEL = "model_"
    }
}
