package lib.module.translate.ui.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import history.TranslationRecord
import kotlinx.coroutines.launch
import repository.RoomDBRepository

/**
 * Saves translations to the records table and lists them (all, or the favourite ones).
 */
class HistoryViewModel(private val repository: RoomDBRepository) : ViewModel() {

    private val _insertedId = MutableLiveData<Long>()
    val insertedId: LiveData<Long> get() = _insertedId

    /**
     * Both lists are collected from flows only while observed, and keep updating as rows change.
     */
    val favorites: LiveData<List<TranslationRecord>> = repository.getFavorites().asLiveData()

    val history: LiveData<List<TranslationRecord>> = repository.getHistory().asLiveData()

    /**
     * Saves a new record (dated now); insertedId then gives its row id.
     */
    var lastInserted: TranslationRecord? = null
        private set

    fun insert(record: TranslationRecord) {
        // Any date the record already carries is replaced with the current time.
        val dated = record.copy(date = System.currentTimeMillis())
        // Set before the save, so a caller that gets insertedId can copy that id onto this record.
        lastInserted = dated
        viewModelScope.launch {
            _insertedId.value = repository.save(dated)
        }
    }

    /**
     * Saves the record's changed state (such as its favourite flag) over its row.
     */
    fun update(record: TranslationRecord) {
        // Runs asynchronously and reports no result.
        viewModelScope.launch { repository.save(record) }
    }

    /** Deletes the record's row. */
    fun delete(record: TranslationRecord) {
        // A record without an id was never saved, so nothing is deleted.
        viewModelScope.launch { record.id?.let { repository.delete(it) } }
    }

    companion object {
        fun factory(application: android.app.Application): ViewModelProvider.Factory =
            viewModelFactory { initializer { HistoryViewModel(recordRepository(application)) } }
    }
}
