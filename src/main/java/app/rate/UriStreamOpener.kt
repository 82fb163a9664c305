/*
 * Opens the Uri through the context's ContentResolver, returning any thrown exception as a failed
 * Result.
 */
package app.rate

import android.content.Context
import android.net.Uri
import java.io.InputStream

fun Uri.openInputStream(context: Context): Result<InputStream?> =
    runCatching { context.contentResolver.openInputStream(this) }
