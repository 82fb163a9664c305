/*
 * Registers one permission launcher on the fragment; the controller's handler stores a single
 * callback that the next result invokes once, then clears.
 */
package permission

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

fun Fragment.rememberPermissionLauncher(): PermissionController {

    var lastListener: ((Boolean) -> Unit)? = null

    val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        lastListener?.invoke(it)
        lastListener = null
    }

    return PermissionController(launcher) { block ->
        lastListener = block
    }
}
