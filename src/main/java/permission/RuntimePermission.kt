package permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

/** A permission asked through the system dialog. */
interface RuntimePermission : PermissionSpec {
    /**
     * Lets the caller explain the permission first; the request itself goes through launchRequest.
     */
    fun shouldShowRationale(activity: ComponentActivity): Boolean

    /** Launches the system request; true when it was launched. */
    fun launchRequest(request: ActivityResultLauncher<String>): Boolean

    /** Where the user grants it by hand: the app's details in the system settings. */
    fun createIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
