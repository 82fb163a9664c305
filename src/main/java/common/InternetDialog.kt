package common

import android.app.Activity
import app.ads2.NoInternetSheetDialog

object InternetDialog {
    /**
     * Shows the no-internet sheet; onDismiss gets true once the sheet is closed.
     */
    fun show(activity: Activity, onDismiss: (Boolean) -> Unit) {
        val dialog = NoInternetSheetDialog(activity)
        // Always true, whichever way the sheet is closed.
        dialog.setOnDismissListener { onDismiss(true) }
        dialog.show()
    }
}
