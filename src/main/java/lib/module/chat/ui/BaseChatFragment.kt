package lib.module.chat.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ads2.TextToSpeechHelper
import translator.ChatLanguageViewModel
import translator.TranslatorViewModel

/**
 * Base of the chat screens that translate: the language pair, the translator, speech, and the
 * ad hooks each screen fills in.
 */
abstract class BaseChatFragment : Fragment(), View.OnClickListener {
    /**
     * Scoped to the host activity, so every chat screen in it shares the same language pair and
     * translator.
     */
    private val languages: ChatLanguageViewModel by activityViewModels()
    private val translator: TranslatorViewModel by activityViewModels()
    private var textToSpeech: TextToSpeechHelper? = null

    abstract fun setupAds()

    abstract fun onBannerState(value: Boolean?)

    abstract fun onNativeState(value: Boolean?)

    fun languageViewModel(): ChatLanguageViewModel = languages

    fun translatorViewModel(): TranslatorViewModel = translator

    /** Speaks [text] in the target language (English when none is chosen). */
    fun speak(text: String) {
        // Created on first use and reused by later calls.
        val helper = textToSpeech ?: TextToSpeechHelper(requireActivity()).also { textToSpeech = it }
        helper.speak(text, languages.targetLanguage().value ?: "en")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first time the screen is shown.
        setupAds()
    }
}
