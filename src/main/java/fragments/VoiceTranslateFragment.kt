/*
 * Extends the text page with speech input. btn_speak is made visible and opens the system speech
 * recogniser in the source language. The first recognised phrase is put in the input and
 * translated like typed text, so it is saved with recordType 2.
 */
package fragments

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.eltania.cameratranslate.aitranslate.R
import java.util.Locale

/**
 * Voice page: speech through Android's recogniser, then the same translation as the text page;
 * saved to history as type 2.
 */
class VoiceTranslateFragment : TextTranslateFragment() {

    override val recordType: Int = 2

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires. A
     * cancelled or empty recognition leaves the input untouched.
     */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val spoken = result.data
                ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.firstOrNull()
            if (result.resultCode == Activity.RESULT_OK && !spoken.isNullOrEmpty()) {
                inputText.setText(spoken)
                translate(spoken)
            }
        }

    override fun initViews() {
        view?.findViewById<View>(R.id.btn_speak)?.visibility = View.VISIBLE
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.btn_speak) {
            // Falls back to the device language, e.g. en, when no source language is set.
            val code = languageViewModel.sourceLanguage.value ?: Locale.getDefault().language
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, code)
            speechLauncher.launch(intent)
        } else {
            super.onClick(view)
        }
    }
}
