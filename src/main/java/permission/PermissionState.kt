package permission

/** The outcome of a permission request. */
sealed class PermissionState {
    /**
     * Granted carries no data, so one shared object serves every grant.
     */
    object Granted : PermissionState()

    /** [isPermanent]: the system no longer shows its dialog, only the settings can grant it. */
    data class Denied(val isPermanent: Boolean) : PermissionState()
}

typealias OnPermissionResult = (PermissionState) -> Unit
