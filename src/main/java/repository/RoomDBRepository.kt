package repository

import app.dao.RoomDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import model.RecordEntity

/** Translation records kept in the app database. */
class RoomDBRepository(private val roomDao: RoomDao) {
    /** All favourite records, newest first. */
    fun getFavorites(): Flow<List<RecordEntity>> = roomDao.getByFavorite(true)

    /** Every record, favourite or not, newest first. */
    fun getHistory(): Flow<List<RecordEntity>> =
        combine(roomDao.getByFavorite(false), roomDao.getByFavorite(true)) { plain, favourite ->
            (plain + favourite).sortedByDescending { it.id }
        }

    /** Inserts the record or replaces the one with the same id. */
    suspend fun save(record: RecordEntity): Long = roomDao.upsert(record)

    /** Deletes the record with this id. */
    suspend fun delete(id: Long) = roomDao.deleteById(id)
}
