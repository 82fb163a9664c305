package permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionControllerTest {

    /** A screen that asks for permissions: it makes its launcher while it is created. */
    class Screen : Fragment() {
        /**
         * Made in the property initializer, before the fragment is created, since activity-result
         * launchers must be registered before the fragment starts.
         */
        val permissions = rememberPermissionLauncher()
    }

    private companion object {
        /**
         * The platform's permission request extras: the requested names, and the grant results
         * sent back with them.
         */
        const val NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun runtimeAndSettingsPermissionsReportWhatTheUserDecided() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()
        val results = mutableListOf<PermissionState>()
        val camera = Permissions.create(Permissions.CameraPermission::class)!!
        val packageManager = shadowOf(activity.packageManager)

        fun ask(spec: PermissionSpec, ignoreRationale: Boolean = false) {
            // requestPermissionFromFragment is an extension available only in the launcher's
            // scope.
            with(screen.permissions) { screen.requestPermissionFromFragment(spec, ignoreRationale) { results += it } }
            idle()
        }
        fun answer(granted: Boolean) {
            // The system's permission screen, and the answer it hands back.
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(listOf(Manifest.permission.CAMERA), request.getStringArrayExtra(NAMES)!!.toList())
            // Granted before the result is delivered, so later checks find the camera already
            // held.
            if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra(NAMES, arrayOf(Manifest.permission.CAMERA))
                .putExtra(RESULTS, intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
            idle()
        }

        // First ask: the system dialog; a denial after which the system would ask again is not permanent.
        ask(camera)
        // Set before the answer, because the denial is judged permanent or not from this flag.
        packageManager.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        answer(false)
        assertEquals(listOf<PermissionState>(PermissionState.Denied(false)), results)

        // A rationale is due: no system dialog, just the same answer.
        ask(camera)
        // No activity was started, so the answer came without the system dialog.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(PermissionState.Denied(false), results.last())

        // Past the rationale: the system dialog again; a denial with no rationale left is permanent.
        ask(camera, ignoreRationale = true)
        // No rationale left after a denial is what makes Denied(true).
        packageManager.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        answer(false)
        assertEquals(PermissionState.Denied(true), results.last())

        // Granted in the dialog, then known as granted without asking.
        ask(camera, ignoreRationale = true)
        answer(true)
        assertEquals(PermissionState.Granted, results.last())
        // Without ignoreRationale, a held permission is answered at once.
        ask(camera)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(PermissionState.Granted, results.last())

        // A settings permission has no dialog: denied outright, and picked up when the user
        // comes back from the settings having granted it.
        results.clear()
        val events = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).events
        events.clear()
        val overlay = Permissions.create(Permissions.DrawOverlayPermission::class)!!
        ask(overlay)
        assertEquals(listOf<PermissionState>(PermissionState.Denied(true)), results)
        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and resuming stands in for returning from the settings screen, where the change
        // is picked up.
        controller.pause().resume()
        idle()
        // single fails unless exactly one DRAW_OVER_PERM_GRANTED event was logged.
        assertEquals(4, events.single { it.first == "DRAW_OVER_PERM_GRANTED" }.second!!.getInt("reason"))
        ask(overlay)
        assertEquals(PermissionState.Granted, results.last())
    }
}
