package app.language

import androidx.lifecycle.M_2
import androidx.lifecycle.k0_2
import model.LanguageModel

/**
 * Holds the selected language model for observers; the setter is the only write path shown.
 */
class LanguageViewModel : k0_2() {
    private val languageModelLiveData: M_2<LanguageModel> = M_2()
    fun getLanguageModelLiveData(): M_2<LanguageModel> = languageModelLiveData

    fun setLanguageModel(languageModel: LanguageModel) {
        languageModelLiveData.m(languageModel)
    }
}
