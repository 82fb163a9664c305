/*
 * The three outcomes of a gallery save: success, failure with a cause, or missing write
 * permission.
 */
package app.rate

import android.net.Uri
import java.io.File

sealed interface SaveResult {
    data class Success(val uri: Uri, val file: File? = null) :SaveResult
    data class Failed(val exception: Throwable) :SaveResult
    data object NeedWritePermission :SaveResult
}
