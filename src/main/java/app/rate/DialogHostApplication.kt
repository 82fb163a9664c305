package app.rate

import android.app.Activity
import android.os.Bundle

/** An Application that shows the dialog a screen asks for (showFragmentDialog) and reports how it ended. */
interface DialogHostApplication {
    /**
     * onCompleted receives the dialog's outcome as a boolean once it ends.
     */
    fun showDialogWithCompletion(activity: Activity, arguments: Bundle?, tag: String, onCompleted: (Boolean) -> Unit)
}
