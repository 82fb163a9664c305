/*
 * onCreate registers four URI shapes with a UriMatcher; query and getType branch on the match
 * code, and openAssetFile serves files. Each query rebuilds the pack list from the database
 * through packs(), so answers follow the current packets without caching. Pack identifiers are
 * packet ids as strings, and packet() parses them back to find a packet and its export directory.
 */
package com.example.emojimaker.utils.export

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.example.zenneza.data.EmojiPacketDatabase
import com.example.zenneza.data.objects.Sticker
import com.example.zenneza.data.objects.StickerPack
import com.example.zenneza.data.objects.StickerPacket
import image.StickerExporter
import java.io.File

/**
 * Answers the queries WhatsApp makes for an added pack, with the column names of WhatsApp's
 * sticker contract: metadata (all packs, or one by identifier), a pack's stickers, and each
 * sticker / tray file. Packs are the packets in the app's database (identifier = packet id);
 * files are the export copies StickerExporter writes.
 */
class StickerContentProvider : ContentProvider() {

    /**
     * Built in onCreate; every other entry point matches against it.
     */
    private lateinit var matcher: UriMatcher

    override fun onCreate(): Boolean {
        val authority = getAuthority(context!!)
        matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(authority, METADATA, METADATA_CODE)
            addURI(authority, "$METADATA/*", METADATA_SINGLE_CODE)
            addURI(authority, "$STICKERS/*", STICKERS_CODE)
            addURI(authority, "$STICKERS_ASSET/*/*", STICKERS_ASSET_CODE)
        }
        return true
    }

    /**
     * Projection, selection and sort order are ignored; every cursor has the fixed columns built
     * below.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? =
        when (matcher.match(uri)) {
            METADATA_CODE -> packCursor(packs())
            // An identifier with no packet yields an empty cursor, not an error.
            METADATA_SINGLE_CODE -> packCursor(packs().filter { it.identifier == uri.lastPathSegment })
            // When no pack matches, null is passed, and stickerCursor turns that into a cursor
            // with its columns and no rows.
            STICKERS_CODE -> stickerCursor(packs().firstOrNull { it.identifier == uri.lastPathSegment })
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        if (matcher.match(uri) != STICKERS_ASSET_CODE) return null
        // For stickers_asset/7/a.webp the segments are stickers_asset, 7 and a.webp: index 1 is
        // the packet id and index 2 the file name.
        val segments = uri.pathSegments
        val packet = packet(segments[1]) ?: return null
        val file = File(StickerExporter.exportDirectory(context!!, packet), segments[2])
        if (!file.isFile) return null
        // Opened read-only and described from offset 0 with unknown length, so the whole file is
        // served.
        return AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, AssetFileDescriptor.UNKNOWN_LENGTH)
    }

    override fun getType(uri: Uri): String? {
        val authority = getAuthority(context!!)
        return when (matcher.match(uri)) {
            METADATA_CODE -> "vnd.android.cursor.dir/vnd.$authority.$METADATA"
            METADATA_SINGLE_CODE -> "vnd.android.cursor.item/vnd.$authority.$METADATA"
            STICKERS_CODE -> "vnd.android.cursor.dir/vnd.$authority.$STICKERS"
            // Only the suffix decides: a.png is image/png, while a.webp or any other name is
            // image/webp.
            STICKERS_ASSET_CODE -> if (uri.lastPathSegment?.endsWith(".png") == true) "image/png" else "image/webp"
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    /**
     * toIntOrNull makes a malformed identifier return null instead of throwing.
     */
    private fun packet(identifier: String): StickerPacket? =
        identifier.toIntOrNull()?.let { EmojiPacketDatabase.getDatabase(context!!).getPacketDao().getStickerPacket(it) }

    /** Every packet as a pack, with its emojis as stickers. */
    private fun packs(): List<StickerPack> {
        val db = EmojiPacketDatabase.getDatabase(context!!)
        // generateSequence stops at the first null, which comes when moveToNext runs past the last
        // row, and use closes the cursor. Ids whose packet lookup returns null are dropped.
        val packets = db.query("SELECT id FROM packet_table", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
        }.mapNotNull { db.getPacketDao().getStickerPacket(it) }
        return packets.map { packet ->
            StickerPack(packet).apply {
                // Stickers are matched to the packet by its name, not its id.
                db.getEmojiDao().getEmojisByPacketClass(packet.name).forEach { stickers.add(Sticker(it)) }
            }
        }
    }

    private fun packCursor(packs: List<StickerPack>): Cursor {
        val cursor = MatrixCursor(arrayOf(
            "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon",
            "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"))
        for (pack in packs) {
            // Values follow the column order above: the pack's identifier, name, publisher and
            // tray file, six empty links, image_data_version fixed at "1", and 0 for the caching
            // and animated flags.
            cursor.addRow(arrayOf<Any?>(pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                "", "", "", "", "", "", "1", 0, 0))
        }
        return cursor
    }

    private fun stickerCursor(pack: StickerPack?): Cursor {
        val cursor = MatrixCursor(arrayOf("sticker_file_name", "sticker_emoji", "sticker_accessibility_text"))
        // A sticker's emojis are joined with commas, e.g. emojis a and b give "a,b".
        pack?.stickers?.forEach { cursor.addRow(arrayOf<Any?>(it.imageFileName, it.emojis.joinToString(","), it.accessibilityText)) }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("Not supported")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = throw UnsupportedOperationException("Not supported")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = throw UnsupportedOperationException("Not supported")

    companion object {
        private const val METADATA = "metadata"
        private const val STICKERS = "stickers"
        private const val STICKERS_ASSET = "stickers_asset"
        private const val METADATA_CODE = 1
        private const val METADATA_SINGLE_CODE = 2
        private const val STICKERS_CODE = 3
        private const val STICKERS_ASSET_CODE = 4

        /** The provider's authority, as declared in the manifest: <package>.stickercontentprovider. */
        @JvmStatic
        fun getAuthority(context: Context): String = context.packageName + ".stickercontentprovider"
    }
}
