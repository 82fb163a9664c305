package app.rate

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * Returns the FileProvider authority derived from the package name.
 */
fun Context.getFileProviderAuthority(): String {
    // For package "com.example.app" this gives "com.example.app.provider", which must match the
    // manifest provider authority.
    return "${packageName}.provider"
}

/**
 * Ensures a file exists.
 * If it doesn't exist, it attempts to create it and any parent directories.
 *
 * @param file The file to ensure existence for.
 * @return The file.
 * @throws IOException if the path points to an existing directory or creating the file fails.
 */
@Throws(IOException::class)
fun ensureFileExists(file: File): File {
    if (file.exists()) {
        if (file.isDirectory) {
            throw IOException("The file path points to an existing directory, not a file.")
        }
        return file
    }

    // Create parent directories if they don't exist
    file.parentFile?.let { parent ->
        if (!parent.exists()) {
            // The mkdirs result is ignored; if the parent cannot be created, createNewFile throws
            // IOException.
            parent.mkdirs()
        }
    }

    // Create the file
    file.createNewFile()

    // The createNewFile result is ignored, so a file created concurrently is returned as-is.
    return file
}

/**
 * Safely ensures a file exists, returning a Result.
 */
fun ensureFileExistsSafely(file: File): Result<File> {
    return try {
        // Any exception, including SecurityException, is wrapped as a failure instead of thrown.
        Result.success(ensureFileExists(file))
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/**
 * Ensures that a directory exists. If it doesn't, creates it.
 */
fun ensureDirectory(parent: File, child: String): File {
    val dir = File(parent, child)
    if (!dir.exists()) {
        // Only the last level is created; if the parent is missing, mkdir fails silently and the
        // returned directory does not exist.
        dir.mkdir()
    }
    return dir
}
