/*
 * Both spinners list display names built from one sorted list of ML Kit language codes, so a
 * spinner position is also an index into codes. The initial selections come from the stored codes,
 * with the view model defaults as fallback. Continue saves both selected codes through
 * TranslateViewModel, starts ChatMainActivity with the ConfigKeys from the launch intent, and
 * finishes.
 */
package lib.module.chat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import base.BaseActivity
import com.google.mlkit.nl.translate.TranslateLanguage
import com.helper.ads.library.core.utils.ConfigKeys
import lib.module.chat.ChatMainActivity
import lib.module.chat.databinding.ChatModuleActivityLanguagePickBinding
import prefs.LanguageKeys
import translator.TranslatorViewModel
import viewmodel.TranslateViewModel
import java.util.Locale

/**
 * Picks the chat's source and target languages from the translate module's language list,
 * stores them as the translate module's pair and opens the chat screen.
 */
class ChatLanguagePickActivity :
    BaseActivity<ChatModuleActivityLanguagePickBinding>(ChatModuleActivityLanguagePickBinding::inflate) {

    companion object {
        fun start(activity: Activity, configKeys: ConfigKeys?) {
            val intent = Intent(activity, ChatLanguagePickActivity::class.java)
            // The value is written under ConfigKeys.CREATOR.bundleKey(), the same key the
            // configKeys property reads back.
            intent.putExtra(ConfigKeys.CREATOR.bundleKey(), configKeys)
            activity.startActivity(intent)
        }
    }

    /**
     * Null when the intent has no extras or holds no ConfigKeys under that key.
     */
    private val configKeys: ConfigKeys? by lazy {
        intent.extras?.let {
            BundleCompat.getParcelable(it, ConfigKeys.CREATOR.bundleKey(), ConfigKeys::class.java)
        }
    }

    private val translateViewModel: TranslateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val codes = TranslateLanguage.getAllLanguages().sorted()
        // names[i] is the display name of codes[i] in the default locale.
        val names = codes.map { Locale(it).displayLanguage }
        binding.sourceSpinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, names)
        binding.targetSpinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, names)
        binding.sourceSpinner.setSelection(
            indexOf(codes, LanguageKeys.sourceLanguageKey, TranslatorViewModel.DEFAULT_SOURCE))
        binding.targetSpinner.setSelection(
            indexOf(codes, LanguageKeys.targetLanguageKey, TranslatorViewModel.DEFAULT_TARGET))

        binding.continueButton.setOnClickListener {
            // selectedItemPosition indexes codes directly because both adapters hold names in the
            // order of codes.
            translateViewModel.saveLanguage(
                this, LanguageKeys.sourceLanguageKey, codes[binding.sourceSpinner.selectedItemPosition])
            translateViewModel.saveLanguage(
                this, LanguageKeys.targetLanguageKey, codes[binding.targetSpinner.selectedItemPosition])
            ChatMainActivity.start(this, configKeys, false)
            // Finishing after the start means Back from the chat screen does not return to this
            // picker.
            finish()
        }
    }

    /** Position of the stored language for [key], else of [fallback]. */
    private fun indexOf(codes: List<String>, key: String, fallback: String): Int {
        val stored = translateViewModel.getLanguage(this, key)
        val index = codes.indexOf(stored)
        // With sorted codes [de, en, fr], a stored "fr" gives 2, a stored "xx" with fallback "en"
        // gives 1, and a fallback that is also missing gives 0.
        return if (index >= 0) index else maxOf(0, codes.indexOf(fallback))
    }
}
