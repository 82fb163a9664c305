/*
 * Each call builds a new adapter for the given languages, stores it on the activity and attaches
 * it to the RecyclerView. The adapter gets two callbacks: a download action and a dialog action.
 * The download action launches in the activity's lifecycle scope and marks the model as
 * downloading before asking the language ViewModel to download it. The dialog action shows the
 * internet dialog.
 */
package com.example.translateall

import adapter.LanguageAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import common.InternetDialog
import model.LanguageItem
import model.ModelStatus

class LanguageListBinder(
    private val recyclerView: RecyclerView,
    private val activity: TranslateAllMainActivity
): (List<LanguageItem>) -> Unit {

    override fun invoke(langs: List<LanguageItem>) {
        // A new layout manager is set on every call, not only the first.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        activity.languageAdapter =
            LanguageAdapter(
                langs,
                { _, languageCode ->
                    activity.lifecycleScope.launch {
                        // update status
                        activity.translateViewModel.updateModelStatus(activity, languageCode, ModelStatus.DOWNLOADING.ordinal)
                        activity.languageViewModel.downloadModel(languageCode)
                    }
                },
                { InternetDialog.show(activity, DismissBooleanCallback) }
            )
        recyclerView.adapter = activity.languageAdapter
    }
}
