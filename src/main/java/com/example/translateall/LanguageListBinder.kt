package com.example.translateall

import adapter.LanguageAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import model.TranslateMode
import rate.RateHelper

class LanguageListBinder(
    private val recyclerView: RecyclerView,
    private val activity: TranslateNavigatorActivity
): (List<String>) -> Unit {

    /**
     * Rebuilds the layout manager and adapter on each emission, replacing the previous adapter.
     */
    override fun invoke(langs: List<String>) {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        activity.languageAdapter =
            LanguageAdapter(
                langs,
                { _, countryCode ->
                    activity.lifecycleScope.launch {
                        // update status
                        activity.languageManager.updateStatus(activity, countryCode, TranslateMode.DOWNLOADING.ordinal)
                        activity.viewModel.downloadLanguage(countryCode)
                    }
                },
                { RateHelper.show(activity, DismissBooleanCallback) }
            )
        recyclerView.adapter = activity.languageAdapter
    }
}
