package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A chat message: one captured from a chat app's notification (isOutgoing and isTranslated
 * false) or a translated reply the user sent (both true). time is epoch milliseconds as text.
 */
@Entity(tableName = "chat_messages")
data class ChatMessage(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val packageName: String?,
    val appName: String?,
    val message: String?,
    val title: String?,
    val time: String?,
    val isOutgoing: Boolean,
    val isTranslated: Boolean
)
