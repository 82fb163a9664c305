package utils

import android.content.Context
import java.io.File

/** Removes the copies made of a packet's pictures for export (see image.StickerExporter). */
object StickerImageCleaner {

    fun cleanImages(context: Context, packetName: String) {
        File(context.cacheDir, "$EXPORT_DIR/$packetName").deleteRecursively()
    }

    const val EXPORT_DIR = "sticker_export"
}
