/*
 * Wraps an Android TextToSpeech engine for one activity. The engine is created at construction and
 * set to UK English once its init callback reports success. speak checks the text and readiness,
 * then switches to the requested language. It either reads the text aloud or, when data or support
 * for that language is missing, shows a notice and opens the engine's voice-data installer.
 */
package app.ads2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.eltania.cameratranslate.aitranslate.R
import java.util.Locale

class TextToSpeechHelper(private val activity: Activity) {

    private var tts: TextToSpeech? = null
    /**
     * Set only by onTtsInit on success; until then speak refuses and shows a toast, including for
     * calls made before the init callback arrives.
     */
    private var initialized = false

    init {
        tts = TextToSpeech(activity, ::onTtsInit)
        // The engine is bound through the activity, so it is shut down when the activity is destroyed.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) { tts?.shutdown() }
        })
    }

    private fun onTtsInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            initialized = true

            // Only the language part of Locale.UK is kept, so this Locale has no country and is
            // plain "en".
            val language = Locale(Locale.UK.language.trim())
            tts?.setLanguage(language)
            applyVoices()
        }
    }

    /** Looks up the preferred English voices; the matches are not applied. */
    fun applyVoices() {
        val voices = ArrayList<Voice>(tts?.voices.orEmpty())
        if (tts?.defaultEngine == "com.google.android.tts") {
            voices.find { it.name == "en-GB-language" }
            voices.find { it.name == "en-US-language" }

        } else {
            voices.find { it.name == "en-US-SMTm00" || it.name == "en-GB-SMTm00" }
            voices.find { it.name == "en-US-SMTf00" || it.name == "en-GB-SMTf00" }
        }
    }

    fun openTtsDataInstall() {
        val intent = Intent().apply {
            action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
            // The flag lets the installer start in its own task; if no activity handles the
            // intent, the exception is caught and only logged.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun speak(text: String, targetLangCode: String) {
        if (text.isEmpty()) {
            Toast.makeText(activity, StringRes.no_text_here, Toast.LENGTH_SHORT).show()
            return
        }

        if (!initialized) {
            Toast.makeText(
                activity,
                StringRes.voice_couldnt_initialized,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The code is trimmed and used as the language, so " fr " becomes Locale("fr"), and that
        // language stays set for later calls.
        val result = tts?.setLanguage(Locale(targetLangCode.trim()))
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(
                activity,
                activity.getString(R.string.str_not_support_lang),
                Toast.LENGTH_LONG
            ).show()
            openTtsDataInstall()

        } else {
            // QUEUE_FLUSH drops any speech still queued or playing and starts this text at once.
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
        }
    }
}
