package repository

import app.dao.ChatDao
import entity.ChatMessage

/** Chat messages kept in the app database. */
class ChatRepository(private val chatDao: ChatDao) {
    suspend fun saveMessage(message: ChatMessage): Long = chatDao.insert(message)

    /** One page of a chat's messages, newest first. */
    suspend fun getMessages(groupId: String?, packageId: String?, limit: Int, offset: Int): List<ChatMessage> =
        chatDao.getMessages(groupId, packageId, limit, offset)

    /** The latest message of each app. */
    suspend fun getChatApps(): List<ChatMessage> = chatDao.getLatestPerApp()

    /** The latest message of each chat of one app. */
    suspend fun getChats(packageId: String?): List<ChatMessage> = chatDao.getLatestPerChat(packageId)
}
