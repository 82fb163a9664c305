package app.rooms

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.RecordEntity
import repository.RoomDBRepository

class SaveRecordUseCase(private val roomDBRepository: RoomDBRepository
){
    /**
     * The save runs on the IO dispatcher, so callers may invoke save from the main thread.
     */
    suspend fun save(record: RecordEntity): Unit = withContext(Dispatchers.IO){
        // A failing save throws through withContext to the caller's coroutine, because nothing is
        // caught here.
        roomDBRepository.save(record)
    }

}
