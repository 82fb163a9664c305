/*
 * Holds the currently selected LanguageModel in LiveData so observers receive each value passed to
 * setLanguageModel; setValue requires the main thread.
 */
package app.language

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import viewmodel.LanguageViewModel.LanguageModel

class LanguageViewModel : ViewModel() {
    private val languageModelLiveData: MutableLiveData<LanguageModel> = MutableLiveData()
    fun getLanguageModelLiveData(): MutableLiveData<LanguageModel> = languageModelLiveData

    fun setLanguageModel(languageModel: LanguageModel) {
        languageModelLiveData.setValue(languageModel)
    }
}
