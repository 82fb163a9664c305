/*
 * Handles a chosen source language code. It always shows the code's display name. When the code
 * differs from the placeholder title, it also publishes the code to the language ViewModel and
 * shows the left-hand flag drawable.
 */
package com.example.translateall

import android.widget.TextView
import common.R
import viewmodel.LanguageViewModel
import java.util.Locale

class SourceLanguageListener(
    private val languageLabel: TextView,
    private val activity: TranslateAllMainActivity
) : (String) -> Unit {

    override fun invoke(code: String) {
        // Show display language on UI
        languageLabel.text = Locale(code).displayLanguage

        // If user didn't pick “select title”…
        if (code != activity.getString(R.string.str_select_title)) {

            // Notify ViewModel
            activity.languageViewModel.selectedSourceLanguage.setValue(LanguageViewModel.LanguageModel(code))

            // Update flag drawable
            val resId = activity.resources.getIdentifier(
                code, "drawable", activity.packageName
            )
            // The drawable is looked up by the code as its name, so code fr needs a drawable named
            // fr; getIdentifier yields 0 when none exists.
            activity.binding.appBarMain.layoutLeftLanguage.ivFlag.setImageResource(resId)
        }
    }
}
