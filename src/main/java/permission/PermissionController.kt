/*
 * Tracks permission states in a shared companion map, requests permissions for an activity and
 * logs each outcome to Firebase Analytics. requestPermission either resolves at once from the
 * current grant or rationale state, or stores a result callback through requestHandler and then
 * launches the system dialog through the spec. Every denial path registers one shared lifecycle
 * observer on the activity. On each resume, that observer re-checks unresolved or denied specs and
 * promotes any that are now granted. requestPermission and requestPermissionFromFragment are
 * member extensions, so callers reach them inside configure or another scope that has the
 * controller as receiver.
 */
package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.MutableStateFlow
import app.rate.isActivityAlive

class PermissionController(
    private val request: ActivityResultLauncher<String>,
    private val requestHandler: ((Boolean) -> Unit) -> Unit
) {
    companion object {

        /**
         * Keyed by spec instance, but setDenied and setGranted look entries up by permission
         * string, so a fresh spec object for an already tracked permission reuses the existing key
         * instead of adding a second entry; a null value counts as pending.
         */
        private val permissionStates = mutableMapOf<PermissionSpec, PermissionState?>()
        /**
         * Holds a copied snapshot of the map; every change made by setDenied or setGranted
         * publishes a new copy.
         */
        private val stateFlow = MutableStateFlow(permissionStates.toMap())

        // Re-checks unresolved or denied permissions whenever a tracked activity resumes.
        private val observer = object : DefaultLifecycleObserver {
            // Detaches on destroy so the shared observer stops receiving callbacks from that
            // lifecycle.
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
            }

            override fun onResume(owner: LifecycleOwner) {

                val activity = (owner as? ComponentActivity) ?: run {
                    owner.lifecycle.removeObserver(this)
                    return
                }
                val pending =
                    permissionStates.filterValues { it == null || it is PermissionState.Denied }

                // Example: Camera was denied, the user enables it in settings and returns; on
                // resume isGranted is true, so it becomes Granted and is logged with reason 3,
                // while a non-runtime spec gets reason 4. With nothing pending across all specs,
                // the observer detaches.
                if (pending.keys.isNotEmpty()) {
                    pending.keys.filter { it.isGranted(activity) }.forEach { spec ->
                        setGranted(spec)
                        logGranted(
                            spec,
                            fromSystemDialog = false,
                            reason = (if (spec is RuntimePermission) 3 else 4)
                        )
                    }
                } else {
                    owner.lifecycle.removeObserver(this)
                }
            }
        }

        private fun registerObserverIfNeeded(owner: LifecycleOwner) {

            // Skips destroyed owners, which cannot resume again, and attaches only while some spec
            // is still unresolved or denied.
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED && hasActiveRequests()) {
                owner.lifecycle.addObserver(observer)
            }
        }

        private fun hasActiveRequests(): Boolean {
            val pending =
                permissionStates.filterValues { it == null || it is PermissionState.Denied }
            return pending.keys.isNotEmpty()
        }

        private fun setDenied(permission: PermissionSpec, isPermanent: Boolean) {
            val entry = permissionStates.entries.firstOrNull { it.key.permission == permission.permission }
            val prev = entry?.value
            // Writes only on a real change: Denied(false) to Denied(true) updates, while a
            // repeated Denied(true) leaves the map and flow untouched.
            if (prev !is PermissionState.Denied || prev.isPermanent != isPermanent) {
                permissionStates[entry?.key ?: permission] = PermissionState.Denied(isPermanent)
                stateFlow.value = permissionStates.toMap()
            }
        }

        private fun setGranted(permission: PermissionSpec) {
            val entry = permissionStates.entries.firstOrNull { it.key.permission == permission.permission }
            val prev = entry?.value
            if (prev != PermissionState.Granted) {
                permissionStates[entry?.key ?: permission] = PermissionState.Granted
                stateFlow.value = permissionStates.toMap()
            }
        }

        fun logDenied(
            item: PermissionSpec,
            isPermanently: Boolean,
            ignoreRationale: Boolean,
            reason: Int
        ) {

            // Event names are built from shortName, e.g. CameraPermission yields
            // CAMERA_PERM_DENIED, followed by a parameterless CAMERA_PERM_REQ.
            Firebase.analytics.logEvent(
                item.shortName + "_PERM_DENIED",
                bundleOf(
                    "permission" to item.permission,
                    "isRuntime" to (item is RuntimePermission),
                    "ignoreRational" to ignoreRationale,
                    "isPermanently" to isPermanently,
                    "reason" to reason
                )
            )
            Firebase.analytics.logEvent(item.shortName + "_PERM_REQ", null)
        }

        fun logGranted(
            item: PermissionSpec,
            fromSystemDialog: Boolean,
            reason: Int
        ) {

            // fromSystemDialog is true for results from the launched dialog and false for grants
            // the resume observer detects.
            Firebase.analytics.logEvent(
                item.shortName + "_PERM_GRANTED",
                bundleOf(
                    "permission" to item.permission,
                    "isRuntime" to (item is RuntimePermission),
                    "fromSystemDialog" to fromSystemDialog,
                    "reason" to reason
                )
            )
            Firebase.analytics.logEvent(item.shortName + "_PERM_REQ", null)
        }
    }

    fun configure(block: PermissionController.() -> Unit) {

        // Runs the block with this controller as receiver, which brings the member extensions
        // requestPermission and requestPermissionFromFragment into scope.
        block.invoke(this)
    }

    fun ComponentActivity.requestPermission(
        permission: PermissionSpec,
        ignoreRationale: Boolean = false,
        onPermissionResult: OnPermissionResult? = null
    ) {

        val isGranted = permission.isGranted(this)
        // Order: an existing grant wins. Otherwise, unless ignoreRationale is set, a runtime spec
        // with a pending rationale is reported as Denied(false) without a dialog. Other runtime
        // specs launch the dialog, and non-runtime specs are reported as Denied(true) at once.
        when {

            // Grants found here are recorded and reported but not logged, so an already held
            // permission produces no analytics event.
            isGranted -> {

                setGranted(permission)
                onPermissionResult?.invoke(PermissionState.Granted)
            }

            !ignoreRationale -> {

                if (permission is RuntimePermission && permission.shouldShowRationale(this)) {
                    setDenied(permission, false)
                    onPermissionResult?.invoke(PermissionState.Denied(false))
                    logDenied(permission, false, ignoreRationale, 2)
                    registerObserverIfNeeded(this)
                } else if (permission is RuntimePermission) {

                    val shouldShowRationale = permission.shouldShowRationale(this)

                    // The callback must be stored before launchRequest so it is in place when the
                    // result arrives; with the rememberPermissionLauncher handler only the latest
                    // callback is kept, so a second request before the first result replaces it.
                    requestHandler { isGranted ->

                        if (isGranted) {

                            setGranted(permission)
                            onPermissionResult?.invoke(PermissionState.Granted)

                            // Reason 2 when a rationale was showable before the dialog, otherwise
                            // 1.
                            logGranted(
                                permission,
                                true,
                                if (shouldShowRationale) 2 else 1
                            )
                        } else {

                            // Compared with the rationale value captured before launch: false
                            // before and true after gives Denied(false) and reason 1; true before
                            // and false after gives a permanent denial and reason 3; false before
                            // and after gives a permanent denial and reason 4.
                            val isPermanentlyDenied =
                                !permission.shouldShowRationale(
                                    this@requestPermission
                                )
                            setDenied(permission, isPermanentlyDenied)
                            onPermissionResult?.invoke(
                                PermissionState.Denied(
                                    isPermanentlyDenied
                                )
                            )
                            registerObserverIfNeeded(this@requestPermission)

                            when {

                                shouldShowRationale || isPermanentlyDenied -> {

                                    if (!shouldShowRationale) {
                                        logDenied(permission, isPermanentlyDenied, ignoreRationale, 4)
                                    } else {
                                        logDenied(permission, isPermanentlyDenied, ignoreRationale, 3)
                                    }
                                }
                                else -> {

                                    logDenied(permission, isPermanentlyDenied, ignoreRationale, 1)
                                }
                            }
                        }
                    }

                    permission.launchRequest(request)
                } else {

                    // Specs without a runtime request, such as overlay or write-settings, cannot
                    // launch a dialog here, so they are reported as permanently denied with reason
                    // 5.
                    setDenied(permission, true)
                    onPermissionResult?.invoke(PermissionState.Denied(true))
                    logDenied(permission, true, ignoreRationale, 5)
                    registerObserverIfNeeded(this)
                }
            }

            else -> {

                // Same flow as the runtime branch above, reached when ignoreRationale is true, so
                // the dialog launches even when a rationale would show.
                if (permission is RuntimePermission) {

                    val shouldShowRationale = permission.shouldShowRationale(this)
                    requestHandler { isGranted ->

                        if (isGranted) {

                            setGranted(permission)
                            onPermissionResult?.invoke(PermissionState.Granted)

                            logGranted(permission, true, if (shouldShowRationale) 2 else 1)
                        } else {

                            val isPermanentlyDenied =
                                !permission.shouldShowRationale(this@requestPermission)

                            setDenied(permission, isPermanentlyDenied)

                            onPermissionResult?.invoke(PermissionState.Denied(isPermanentlyDenied))

                            registerObserverIfNeeded(this@requestPermission)

                            if (shouldShowRationale || isPermanentlyDenied) {

                                if (!shouldShowRationale) {
                                    logDenied(permission, isPermanentlyDenied, ignoreRationale, 4)
                                } else {
                                    logDenied(permission, isPermanentlyDenied, ignoreRationale, 3)
                                }
                            } else {
                                logDenied(permission, isPermanentlyDenied, ignoreRationale, 1)
                            }
                        }
                    }

                    permission.launchRequest(request)
                } else {

                    setDenied(permission, true)
                    onPermissionResult?.invoke(PermissionState.Denied(true))

                    logDenied(permission, true, ignoreRationale, 5)
                    registerObserverIfNeeded(this)
                }
            }
        }
    }

    fun Fragment.requestPermissionFromFragment(
        permission: PermissionSpec,
        ignoreRationale: Boolean = false,
        onPermissionResult: OnPermissionResult? = null
    ) {
        val activity = this.activity
        // Requests only when the fragment's activity passes isActivityAlive and is a
        // ComponentActivity; otherwise nothing happens and onPermissionResult is never called.
        if (isActivityAlive(activity) && activity is ComponentActivity) {
            activity.requestPermission(permission, ignoreRationale, onPermissionResult)
        }
    }
}
