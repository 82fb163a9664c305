/*
 * Builds one share intent from files on disk. An emoji given means only its single picture;
 * otherwise every .webp file in the packet's folder is used. Each file is turned into a
 * FileProvider content uri.
 */
package image

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.rate.getFileProviderAuthority
import app.resourceids.Strings
import com.example.zenneza.data.objects.EmojiObject
import com.example.zenneza.data.objects.StickerPacket
import utils.ImageUrlFactory
import java.io.File

/**
 * Shares through the system share sheet: one emoji's picture, or all the
 * pictures of a packet when no emoji is given.
 */
object EmojiSharer {

    fun share(context: Context, packet: StickerPacket?, emoji: EmojiObject?) {
        // A missing folder gives an empty list, and isFile drops absent files, so nothing is
        // shared when no file exists.
        val files = when {
            emoji != null -> listOf(File(ImageUrlFactory.getEmojiPath(emoji, context)))
            packet != null -> ImageUrlFactory.getPacketDirectory(context, packet.name)
                .listFiles { f -> f.name.endsWith(".webp") }?.toList() ?: emptyList()
            else -> emptyList()
        }.filter { it.isFile }
        if (files.isEmpty()) return
        val uris = ArrayList(files.map { FileProvider.getUriForFile(context, context.getFileProviderAuthority(), it) })
        // One file uses ACTION_SEND; several need ACTION_SEND_MULTIPLE with an ArrayList extra.
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = "image/webp"
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(Strings.utils_share_msg))
        // The read grant lets the chosen app open the content uris, and NEW_TASK lets a
        // non-activity context start the chooser.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
