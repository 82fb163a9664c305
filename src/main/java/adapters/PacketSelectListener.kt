package adapters

import com.example.zenneza.data.objects.EmojiObject
import com.example.zenneza.data.objects.StickerPacket

/** Row taps of the packet list. */
interface PacketSelectListener {
    fun onPacketSelected(stickerPacket: StickerPacket)
    /**
     * Either argument may be null; the packet list passes only the packet.
     */
    fun showEmojiLibrary(packet: StickerPacket?, emoji: EmojiObject?)
}
