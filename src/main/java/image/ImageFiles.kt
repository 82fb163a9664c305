package image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import app.rate.getFileProviderAuthority
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Camera output files: a fresh file for the camera to write, and the taken photo scaled down to a
 * size text recognition needs.
 */
object ImageFiles {

    class PhotoResult(val uri: Uri?)

    private const val MAX_SIDE = 2048

    /** A new empty file in the cache for the camera app, as a content uri of the app's FileProvider. */
    fun createCameraUri(activity: Activity): Uri? {
        val dir = File(activity.cacheDir, "camera").apply { mkdirs() }
        val file = File(dir, "photo_${System.currentTimeMillis()}.jpg")
        // The millisecond name keeps files apart. Returns null when the file cannot be created.
        if (!file.exists() && !file.createNewFile()) return null
        return FileProvider.getUriForFile(activity, activity.getFileProviderAuthority(), file)
    }

    /** The photo at uri, scaled so its longer side is at most MAX_SIDE, saved as a JPEG beside it. */
    suspend fun processPhoto(context: Context, uri: Uri): PhotoResult = withContext(Dispatchers.IO) {
        // A photo that cannot be opened or decoded gives PhotoResult(null).
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return@withContext PhotoResult(null)
        // Example: 4000x3000 gives scale 0.512 and a 2048x1536 result. Photos whose longer side is
        // at most 2048 keep their size and are never enlarged.
        val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else bitmap
        val out = File(context.cacheDir, "camera/processed_${System.currentTimeMillis()}.jpg")
        out.parentFile?.mkdirs()
        out.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result is a file uri, not a FileProvider content uri.
        PhotoResult(Uri.fromFile(out))
    }
}
