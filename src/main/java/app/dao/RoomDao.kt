package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import model.RecordEntity

/**
 * upsert replaces the whole row on an id conflict; deleteById on an absent id changes nothing;
 * getByFavorite re-queries after every change to records.
 */
@Dao
interface RoomDao {
    /** Records whose favourite flag equals [favorite], newest first; emits again on every change. */
    @Query("SELECT * FROM records WHERE isFavorite = :favorite ORDER BY id DESC")
    fun getByFavorite(favorite: Boolean): Flow<List<RecordEntity>>

    /** Inserts the record, or replaces the row with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(record: RecordEntity): Long

    /** Deletes the record with this id. */
    @Query("DELETE FROM records WHERE id = :id")
    suspend fun deleteById(id: Long)
}
