package utils

import android.content.Context
import com.example.zenneza.data.objects.StickerPacket
import java.io.File

/** Makes a new packet's folder. */
object PacketsDirectory {

    /**
     * The folder filesDir/<packet name>, made if missing; null when the name can't be a folder
     * name (blank, or holding a path separator).
     */
    fun createDirectory(context: Context, packet: StickerPacket): File? {
        if (packet.name.isBlank() || packet.name.contains('/')) return null
        val dir = ImageUrlFactory.getPacketDirectory(context, packet.name)
        if (!dir.exists() && !dir.mkdirs()) return null
        return dir
    }
}
