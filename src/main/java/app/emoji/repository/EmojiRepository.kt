/*
 * Routes emoji and sticker-packet operations to two DAOs so that callers go through one object.
 * The emojis and packets values are fetched once, at construction, from each DAO's get-all query.
 * Every function is a suspend pass-through to exactly one DAO call.
 */
package app.emoji.repository

import app.emoji.db.EmojiDao
import app.emoji.db.StickerPacketDao
import com.example.zenneza.data.objects.EmojiObject
import com.example.zenneza.data.objects.StickerPacket

class EmojiRepository(private val emojiDAO: EmojiDao,private val emojiPacketDAO: StickerPacketDao) {

    val emojis = emojiDAO.getAllEmojis()
    val packets = emojiPacketDAO.getAllStickerPackets()

    suspend fun insertEmoji(emoji: EmojiObject) {
        emojiDAO.insert(emoji)
    }
    suspend fun insertPacket(emoji: StickerPacket) {
        emojiPacketDAO.insert(emoji)
    }

    suspend fun updatePacketIcon(icon: String?, packetId: Int) {
        emojiPacketDAO.updateIcon(icon, packetId)
    }

    /**
     * Hands the packet name to deleteByPacketClass; the packet row itself is removed only through
     * deletePacket.
     */
    suspend fun deleteEmojisOfPacket(name: String) {
        emojiDAO.deleteByPacketClass(name)
    }

    suspend fun deleteEmojiById(id: Int) {
        emojiDAO.deleteById(id)
    }

    suspend fun deletePacket(emoji: StickerPacket) {
        emojiPacketDAO.delete(emoji)
    }

    suspend fun incrementStickerCount(name: String) {
        emojiPacketDAO.incrementStickerCount(name)
    }
}
