/*
 * Room database that hands out the packet and emoji DAOs from a single instance, built on first
 * request and reused for the rest of the process.
 */
package com.example.zenneza.data

import android.content.Context
import app.emoji.db.EmojiDao
import app.emoji.db.StickerPacketDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class EmojiPacketDatabase : RoomDatabase() {
    abstract fun getPacketDao(): StickerPacketDao
    abstract fun getEmojiDao(): EmojiDao

    companion object {
        @Volatile
        private var INSTANCE: EmojiPacketDatabase? = null

        fun getDatabase(context: Context): EmojiPacketDatabase {
            // The volatile read lets every call after the first return INSTANCE without taking the
            // lock.
            return INSTANCE ?: synchronized(this) {
                // The application context keeps an Activity from being held. Destructive migration
                // drops and recreates the tables on a schema change, so stored packets and emojis
                // are lost.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    EmojiPacketDatabase::class.java,
                    "emoji_packet_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
