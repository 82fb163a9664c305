package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.ChatMessage

/**
 * A null groupId or packageId matches no row, since SQL's = NULL is never true. Offset paging over
 * id DESC shifts if messages arrive between pages.
 */
@Dao
interface ChatDao {
    /** Stores the message and returns its new row id. */
    @Insert
    suspend fun insert(message: ChatMessage): Long

    /** One page of a chat's messages (title and package), newest first. */
    @Query("SELECT * FROM chat_messages WHERE title = :groupId AND packageName = :packageId ORDER BY id DESC LIMIT :limit OFFSET :offset")
    suspend fun getMessages(groupId: String?, packageId: String?, limit: Int, offset: Int): List<ChatMessage>

    /** The latest message of each app, newest first. */
    @Query("SELECT * FROM chat_messages WHERE id IN (SELECT MAX(id) FROM chat_messages GROUP BY packageName) ORDER BY id DESC")
    suspend fun getLatestPerApp(): List<ChatMessage>

    /** The latest message of each chat (title) of one app, newest first. */
    @Query("SELECT * FROM chat_messages WHERE id IN (SELECT MAX(id) FROM chat_messages WHERE packageName = :packageId GROUP BY title) ORDER BY id DESC")
    suspend fun getLatestPerChat(packageId: String?): List<ChatMessage>
}
