/*
 * Declares the Room database of chat messages and translation records at schema version 1, with
 * one DAO accessor for each and the database name in NAME.
 */
package lib.module.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dao.ChatDao
import app.dao.RoomDao
import entity.ChatMessage
import model.RecordEntity

@Database(entities = [ChatMessage::class, RecordEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao

    abstract fun roomDao(): RoomDao

    companion object {
        const val NAME = "app_database"
    }
}
