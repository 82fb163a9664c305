/*
 * Finds a content Uri's display name through the content resolver, reading only the first row's
 * DISPLAY_NAME column. It returns null when there is no cursor, no row or no such column.
 */
package app.document.translator

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

fun Uri.getDisplayName(context: Context): String? {
    var displayName: String? = null
    // use closes the cursor even if reading from it throws.
    context.contentResolver.query(this, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex != -1) {
                displayName = cursor.getString(nameIndex)
            }
        }
    }
    return displayName
}
