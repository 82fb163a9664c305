package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.example.emojimaker.EmojiMainActivity
import com.example.zenneza.data.EmojiPacketDatabase
import com.example.zenneza.data.objects.StickerPack
import com.example.zenneza.data.objects.StickerPacket
import utils.ImageUrlFactory
import utils.StickerImageCleaner
import java.io.File
import java.io.FileOutputStream

/**
 * Sends a packet to WhatsApp: WhatsApp takes a pack of 3 to 30 stickers, each a 512x512 WEBP,
 * with a 96x96 PNG tray icon. The copies are written to the packet's export folder (served by
 * StickerContentProvider), then the activity sends the add-pack intent. Runs off the main thread.
 */
object StickerExporter {
    const val MIN_STICKERS = 3
    const val MAX_STICKERS = 30

    fun exportDirectory(context: Context, packet: StickerPacket): File =
        File(context.cacheDir, "${StickerImageCleaner.EXPORT_DIR}/${packet.name}")

    fun export(activity: EmojiMainActivity, packet: StickerPacket) {
        val emojis = EmojiPacketDatabase.getDatabase(activity).getEmojiDao().getEmojisByPacketClass(packet.name)
        if (emojis.size < MIN_STICKERS || emojis.size > MAX_STICKERS) {
            // The toast is posted to the main looper because export runs off the main thread. No
            // pack is sent.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(activity, activity.getString(app.resourceids.Strings.emoji_maker_sticker_limit), Toast.LENGTH_LONG).show()
            }
            return
        }
        // Runs before any copy is written, so it cannot touch the new files.
        StickerImageCleaner.cleanImages(activity, packet.name)
        val dir = exportDirectory(activity, packet).apply { mkdirs() }
        for (emoji in emojis) {
            val source = BitmapFactory.decodeFile(ImageUrlFactory.getEmojiPath(emoji, activity)) ?: continue
            // Scaling to 512x512 stretches non-square images. Emojis that fail to decode or have
            // no emoji_url are skipped. Each file is named after emoji_url.
            write(Bitmap.createScaledBitmap(source, 512, 512, true), File(dir, emoji.emoji_url ?: continue), Bitmap.CompressFormat.WEBP)
        }
        val first = BitmapFactory.decodeFile(ImageUrlFactory.getEmojiPath(emojis.first(), activity))
        // The tray icon comes from the first emoji. None is written if that image fails to decode.
        if (first != null) write(Bitmap.createScaledBitmap(first, 96, 96, true), File(dir, StickerPack.TRAY_FILE), Bitmap.CompressFormat.PNG)
        activity.addStickerPack(packet.id.toString(), packet.name)
    }

    private fun write(bitmap: Bitmap, file: File, format: Bitmap.CompressFormat) {
        // PNG is lossless, so 100 only fills the parameter. WEBP stickers use quality 90.
        FileOutputStream(file).use { bitmap.compress(format, if (format == Bitmap.CompressFormat.PNG) 100 else 90, it) }
    }
}
