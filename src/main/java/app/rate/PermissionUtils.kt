package app.rate

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Below Android 10, only a granted WRITE_EXTERNAL_STORAGE counts, and nothing here requests it.
 */
object PermissionUtils {
    /** Android 10 and later write to the gallery through MediaStore without a permission. */
    fun hasWritePermission(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
}
