package utils

import android.content.Context
import com.example.zenneza.data.objects.EmojiObject
import com.example.zenneza.data.objects.StickerPacket
import java.io.File

/**
 * Where the emoji maker keeps its pictures: the editor's capture in one temp file, each packet in
 * its own folder under filesDir named after the packet, an emoji as <packet folder>/<emoji_url>
 * and a packet's tray icon as <packet folder>/<icon>.
 */
object ImageUrlFactory {

    private const val TEMP_NAME = "temp_emoji.webp"

    /** The editor's last captured picture, waiting for a name and a packet. */
    fun getTempFile(context: Context): File = File(context.filesDir, TEMP_NAME)

    /** The folder of the packet with this name. */
    fun getPacketDirectory(context: Context, packetName: String): File = File(context.filesDir, packetName)

    fun getEmojiPath(emoji: EmojiObject, context: Context): String =
        File(getPacketDirectory(context, emoji.packet_class ?: ""), emoji.emoji_url ?: "").absolutePath

    fun getPacketIcon(packet: StickerPacket, context: Context): String =
        File(getPacketDirectory(context, packet.name), packet.icon ?: "").absolutePath
}
