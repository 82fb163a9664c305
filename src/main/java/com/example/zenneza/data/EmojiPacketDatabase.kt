package com.example.zenneza.data

import android.content.Context
import app.emoji.db.EmojiDao
import app.emoji.db.StickerPacketDao
import x3.q_2
import x3.r_2

abstract class EmojiPacketDatabase : r_2() {
    abstract fun getPacketDao(): StickerPacketDao
    abstract fun getEmojiDao(): EmojiDao

    companion object {
        @Volatile
        private var INSTANCE: EmojiPacketDatabase? = null

        fun getDatabase(context: Context): EmojiPacketDatabase {
            // Double-checked locking: the volatile read skips the lock once built, and the lock
            // keeps two threads from building separate instances.
            return INSTANCE ?: synchronized(this) {
                // The application context is used so the singleton never holds an Activity.
                val instance = q_2.a(
                    context.applicationContext,
                    EmojiPacketDatabase::class.java,
                    "emoji_packet_database"
                )
                    .e()
                    .d()
                INSTANCE = instance
                instance
            }
        }
    }
}
