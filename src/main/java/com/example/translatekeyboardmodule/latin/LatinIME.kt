package com.example.translatekeyboardmodule.latin

import android.inputmethodservice.InputMethodService
import android.view.View
import app.translate.LanguageSelector
import binding.LanguageViews

/**
 * The translate keyboard. Its input view is the language bar: the stored "from" and "to"
 * languages, each opening the language dialog on a tap (see [LanguageSelector]).
 */
class LatinIME : InputMethodService() {
    private val selector = LanguageSelector()

    override fun onCreateInputView(): View {
        val views = LanguageViews.inflate(layoutInflater)
        selector.attach(this, views)
        return views.root
    }

    override fun onDestroy() {
        selector.detach()
        super.onDestroy()
    }
}
