/*
 * Saves an image from a content Uri or a File into the shared Pictures collection and reports the
 * outcome as a SaveResult. The public entry points run on the IO dispatcher and lead into
 * saveUriBody, which checks permission, resolves a file name and opens the input stream. It then
 * picks a writer by Android version: a MediaStore row that stays pending until the copy finishes,
 * or a plain file in the public Pictures directory that the media scanner then indexes.
 */
package app.rate

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID

object GallerySaver {
    /**
     * Runs the whole save on Dispatchers.IO, so callers may start it from the main thread; a null
     * fileName becomes a random UUID name ending in .png.
     */
    suspend fun saveUri(
        uri: Uri?,
        context: Context,
        @StringRes imageAlbumName: Int,
        fileName: String?
    ) = withContext(Dispatchers.IO) { saveUriBody(uri, context, imageAlbumName, fileName) }

    /**
     * Turns the file into a FileProvider content Uri first, so File and Uri inputs share one
     * stream-opening path.
     */
    suspend fun saveFile(
        file: File,
        context: Context,
        @StringRes imageAlbumName: Int,
        fileName: String?
    ) = saveUri(
        FileProvider.getUriForFile(
            context, context.getFileProviderAuthority(), file
        ), context, imageAlbumName, fileName
    )

    private suspend fun saveStreamToMediaStoreAsync(
        inputStream: InputStream,
        context: Context,
        @StringRes imageAlbumName: Int,
        fileName: String
    ): SaveResult = withContext(Dispatchers.IO) {
        insertMediaStoreImage(inputStream, context, imageAlbumName, fileName)
    }


    private suspend fun saveStreamToFileAsync(
        inputStream: InputStream,
        context: Context,
        @StringRes imageAlbumName: Int,
        fileName: String
    ): SaveResult = withContext(Dispatchers.IO) {
        writeFileImage(inputStream, context, imageAlbumName, fileName)
    }

    /**
     * The checks run in order and the first one that fails returns: write permission, then a null
     * uri, then opening the stream.
     */
    private suspend fun saveUriBody(
        uri: Uri?,
        context: Context,
        @StringRes imageAlbumName: Int,
        fileName: String?
    ): SaveResult {
        //Check write permission
        if (!PermissionUtils.hasWritePermission(context)) return SaveResult.NeedWritePermission

        //Check uri
        if (uri == null) return SaveResult.Failed(Exception("Uri null"))

        //Create fileName if it is null
        val fName = fileName ?: "${UUID.randomUUID()}.png"

        //Open input stream
        val inputStreamResult = uri.openInputStream(context)
        // An exception while opening is reported apart from a stream that opens as null, which is
        // handled just below.
        if (inputStreamResult.isFailure)
            return SaveResult.Failed(Exception("Input stream could not opened"))

        //Open input stream
        val inputStream = inputStreamResult.getOrNull()
            ?: return SaveResult.Failed(Exception("Inputstream null"))


        //Write and return
        var saveResult: SaveResult? = null
        // The writer chosen here decides the Success shape: the MediaStore path returns only the
        // inserted Uri, while the file path also returns the File.
        Dispatchers.IO.runIfAndroidQ {
            saveResult = saveStreamToMediaStoreAsync(
                inputStream, context, imageAlbumName, fName
            )
        }
        Dispatchers.IO.runIfBelowAndroidQ {
            saveResult = saveStreamToFileAsync(
                inputStream, context, imageAlbumName, fName
            )
        }
        // Closed here rather than in the writers, which only read from the stream.
        inputStream.close()
        return saveResult!!
    }

    private fun insertMediaStoreImage(
        inputStream: InputStream,
        context: Context,
        @StringRes imageAlbumName: Int,
        fileName: String
    ): SaveResult {
        // With an album string such as "Rate", RELATIVE_PATH becomes "Pictures/Rate"; the MIME
        // type is always PNG, whatever the source bytes are.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.TITLE, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + context.getString(imageAlbumName)
            )
            // A pending row stays hidden from other apps until the flag is cleared after a
            // successful copy.
            put(MediaStore.Images.Media.IS_PENDING, true)
        }

        val contentResolver = context.contentResolver
        val uri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        ) ?: return SaveResult.Failed(Exception("insert fail"))

        try {


            contentResolver.openOutputStream(uri)?.use {
                // copyTo returns the number of bytes written. An empty stream deletes the pending
                // row instead of publishing it, and the save fails.
                if (inputStream.copyTo(it) > 0L) {
                    // Reuses the same ContentValues, so the update rewrites every field with only
                    // the pending flag changed.
                    values.put(MediaStore.Images.Media.IS_PENDING, false)
                    context.contentResolver.update(uri, values, null, null)
                } else {
                    context.contentResolver.delete(uri, null, null)
                    return SaveResult.Failed(Exception("Inputstream empty"))
                }
            }?:return SaveResult.Failed(Exception("Outputstream could not opened"))
        }catch (e:IOException){
            // Removes the pending row so that a failed copy leaves no hidden, half-written entry
            // behind.
            contentResolver.delete(uri, null, null)
            return SaveResult.Failed(Exception("Outputstream IOException"))
        }

        return SaveResult.Success(uri)
    }

    private fun writeFileImage(
        inputStream: InputStream,
        context: Context,
        @StringRes imageAlbumName: Int,
        fileName: String
    ): SaveResult {
        //directoryPictures
        val directoryPictures =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                ?: return SaveResult.Failed(Exception("directoryPictures could not created"))
        val albumName = context.getString(imageAlbumName)
        val albumDirectory = ensureDirectory(directoryPictures, albumName)

        //Target file
        val targetFileResult = ensureFileExistsSafely(File(albumDirectory, fileName))
        if (targetFileResult.isFailure)
            return SaveResult.Failed(Exception("Target file Result Failure"))

        //nullable targetFile
        val targetFile = targetFileResult.getOrNull()
            ?: return SaveResult.Failed(Exception("Target file could not created"))

        //Write
        val writeResult = kotlin.runCatching {
            // Any exception from opening or copying is caught in writeResult instead of
            // propagating.
            targetFile.outputStream().use {
                inputStream.copyTo(it)
            }
        }

        val targetUri = FileProvider.getUriForFile(
            context,
            context.getFileProviderAuthority(),
            targetFile
        )

        if (writeResult.isFailure) return SaveResult.Failed(
            writeResult.exceptionOrNull()
                ?: Exception("unknown error")
        )
        // Asks the media scanner to index the new file so gallery apps can list it; no completion
        // callback is given.
        MediaScannerConnection.scanFile(context, arrayOf(targetFile.path), arrayOf("image/*"), null)

        return SaveResult.Success(targetUri, targetFile)
    }
}
