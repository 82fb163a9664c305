/*
 * Defines the concrete permission specs and a factory that builds them by class. Runtime specs
 * check their manifest permission with checkSelfPermission, report rationale through
 * ActivityCompat and launch the request by name through the supplied launcher. The other specs
 * only answer isGranted from a system setting or service and declare no launchRequest, which
 * PermissionController turns into an immediate permanent denial. The factory maps each spec class
 * to a constructor lambda, so every create call returns a new instance.
 */
package permission

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlin.reflect.KClass

/**
 * Serves as a marker that every nested spec also implements; it declares no methods of its own.
 */
interface Permissions {

    class DrawOverlayPermission : PermissionSpec, Permissions {

        /**
         * Overlay access is switched on in system settings, so the grant comes from
         * Settings.canDrawOverlays rather than a manifest permission check.
         */
        override fun isGranted(context: Context): Boolean {
            return Settings.canDrawOverlays(context)
        }

        override val permission: String
            get() = Manifest.permission.SYSTEM_ALERT_WINDOW

        override val shortName: String
            get() = "DRAW_OVER"
    }

    class CameraPermission : RuntimePermission, Permissions {

        private val permissionName = Manifest.permission.CAMERA

        /**
         * True once the user has denied the permission without choosing not to be asked again;
         * false before the first request and after a permanent denial.
         */
        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        }

        override fun isGranted(context: Context): Boolean {
            val result = ContextCompat.checkSelfPermission(context, permissionName)
            return result == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Launches the single-permission request; its result reaches the callback that
         * PermissionController stored through requestHandler.
         */
        override fun launchRequest(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permissionName)
            return true
        }

        override val permission: String
            get() = permissionName

        override val shortName: String
            get() = "CAMERA"
    }

    class LocationPermission : RuntimePermission, Permissions {

        private val permissionName = Manifest.permission.ACCESS_FINE_LOCATION

        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        }

        override fun isGranted(context: Context): Boolean {
            val result = ContextCompat.checkSelfPermission(context, permissionName)
            return result == PackageManager.PERMISSION_GRANTED
        }

        override fun launchRequest(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permissionName)
            return true
        }

        override val permission: String
            get() = permissionName

        override val shortName: String
            get() = "LOCATION"
    }

    class MicrophonePermission : RuntimePermission, Permissions {

        private val permissionName = Manifest.permission.RECORD_AUDIO

        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        }

        override fun isGranted(context: Context): Boolean {
            val result = ContextCompat.checkSelfPermission(context, permissionName)
            return result == PackageManager.PERMISSION_GRANTED
        }

        override fun launchRequest(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permissionName)
            return true
        }

        /**
         * Only forwards to the inherited createIntent, so the microphone spec behaves like the
         * default.
         */
        override fun createIntent(context: Context): Intent {
            return super.createIntent(context)
        }

        override val permission: String
            get() = permissionName

        override val shortName: String
            get() = "MIC"
    }

    /**
     * The grant comes from AlarmManager rather than checkSelfPermission; the permission string
     * serves only for map matching and analytics.
     */
    class ExactAlarmPermission : PermissionSpec, Permissions {

        override fun isGranted(context: Context): Boolean {
            // Below API 31 (S) exact alarms need no grant, so this returns true; on newer versions
            // a missing AlarmManager counts as not granted.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ContextCompat.getSystemService(context, AlarmManager::class.java)?.canScheduleExactAlarms() ?: false
            } else true
        }

        override val permission: String
            get() = Manifest.permission.USE_EXACT_ALARM

        override val shortName: String
            get() = "ALARM"
    }

    class NotificationPermission : RuntimePermission, Permissions {

        private val permissionName = Manifest.permission.POST_NOTIFICATIONS

        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        }

        override fun isGranted(context: Context): Boolean {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so older
            // versions always report granted and the controller never launches a dialog for them.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        override fun launchRequest(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permissionName)
            return true
        }

        override val permission: String
            get() = permissionName

        override val shortName: String
            get() = "NOTIF"
    }

    class WriteExternalStoragePermission : RuntimePermission, Permissions {

        private val permissionName = Manifest.permission.WRITE_EXTERNAL_STORAGE

        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)
        }

        /**
         * Checked like any runtime permission; nothing here depends on the Android version.
         */
        override fun isGranted(context: Context): Boolean {
            val result = ContextCompat.checkSelfPermission(context, permissionName)
            return result == PackageManager.PERMISSION_GRANTED
        }

        override fun launchRequest(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permissionName)
            return true
        }

        override val permission: String
            get() = permissionName

        override val shortName: String
            get() = "WEXT_STORAGE"
    }

    class WriteSettingsPermission : PermissionSpec, Permissions {

        /**
         * The grant comes from Settings.System.canWrite; like the overlay spec, this spec cannot
         * be launched as a runtime request.
         */
        override fun isGranted(context: Context): Boolean {
            return Settings.System.canWrite(context)
        }

        override val permission: String
            get() = Manifest.permission.WRITE_SETTINGS

        override val shortName: String
            get() = "WRITE_SYS"
    }

    companion object PermissionFactory {

        /**
         * One entry per spec class; keys are exact classes, so a subclass or any unlisted class
         * finds no entry.
         */
        private val factories = mapOf<KClass<*>, () -> PermissionSpec>(
            ExactAlarmPermission::class to { ExactAlarmPermission() },
            DrawOverlayPermission::class to { DrawOverlayPermission() },
            LocationPermission::class to { LocationPermission() },
            CameraPermission::class to { CameraPermission() },
            MicrophonePermission::class to { MicrophonePermission() },
            WriteSettingsPermission::class to { WriteSettingsPermission() },
            WriteExternalStoragePermission::class to { WriteExternalStoragePermission() },
            NotificationPermission::class to { NotificationPermission() }
        )

        /**
         * Returns a fresh instance for a mapped class and null for any other; e.g.
         * create(CameraPermission::class) builds a new CameraPermission on each call.
         */
        fun create(
            cls: KClass<*>
        ) = factories[cls]?.invoke()
    }
}
