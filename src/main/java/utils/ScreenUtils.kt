package utils

import android.app.Activity
import android.util.Size

object ScreenUtils {
    /**
     * Size of the activity's display in pixels.
     */
    fun getScreenSize(activity: Activity): Size {
        val metrics = activity.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}
