/*
 * Asks the hosting application, when it implements DialogHostApplication, to show a dialog over
 * this fragment's activity; a detached fragment, an activity that isActivityAlive rejects, or any
 * other application class gets false through onCompleted.
 */
package app.rate

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Convenience function for Fragment to show dialog with completion callback
 */
fun Fragment.showFragmentDialog(
    arguments: Bundle? = null,
    tag: String,
    onCompleted: (Boolean) -> Unit
) {
    val activity = this.activity
    if (activity != null && isActivityAlive(activity)) {
        (activity.application as? DialogHostApplication)?.showDialogWithCompletion(
            activity,
            arguments,
            tag,
            onCompleted
        ) ?: run {
            onCompleted(false)
        }
    } else {
        onCompleted(false)
    }
}
