package permission

import android.content.Context

/** A permission the app checks: its Android name and the short name its analytics events carry. */
interface PermissionSpec {
    fun isGranted(context: Context): Boolean
    val permission: String
    /**
     * Carried in analytics events, so renaming it changes the logged data.
     */
    val shortName: String
}
