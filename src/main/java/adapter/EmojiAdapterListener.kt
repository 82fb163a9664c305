/*
 * Callbacks from the emoji grid; EmojiAdapter calls openEmojiLibrary with a null packet.
 */
package adapter

import com.example.zenneza.data.objects.EmojiObject
import com.example.zenneza.data.objects.StickerPacket

/** Taps in a packet's emoji grid. */
interface EmojiAdapterListener {
    fun onPacketClicked(stickerPacket: StickerPacket)
    fun openEmojiLibrary(stickerPacket: StickerPacket?, emojiObject: EmojiObject?)
}
