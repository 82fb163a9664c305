/*
 * Handles a chosen target language code in the same way as the source listener: it shows the
 * display name and, for any code other than the placeholder title, sets the selected target
 * language and the right-hand flag.
 */
package com.example.translateall

import android.widget.TextView
import common.R
import viewmodel.LanguageViewModel
import java.util.Locale

class TargetLanguageListener(
    private val languageLabel: TextView,
    private val activity: TranslateAllMainActivity
) : (String) -> Unit {

    override fun invoke(code: String) {
        languageLabel.text = Locale(code).displayLanguage

        if (code != activity.getString(R.string.str_select_title)) {
            activity.languageViewModel.selectedTargetLanguage.setValue(LanguageViewModel.LanguageModel(code))

            // Returns 0 when no drawable is named after the code.
            val resId = activity.resources.getIdentifier(
                code, "drawable", activity.packageName
            )
            activity.binding.appBarMain.layoutRightLanguage.ivFlag.setImageResource(resId)
        }
    }
}
