package camera.translate

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.eltania.cameratranslate.aitranslate.R

object ExitDialog {
    /**
     * Asks whether to leave the shown translation; the listener gets the answer.
     */
    fun show(activity: Activity, listener: ExitListener) {
        // Back or a tap outside cancels without either button, so the listener then gets no
        // answer.
        AlertDialog.Builder(activity)
            .setMessage(R.string.tr_exit_question)
            .setPositiveButton(R.string.tr_yes) { _, _ -> listener.onResult(true) }
            .setNegativeButton(R.string.tr_no) { _, _ -> listener.onResult(false) }
            .show()
    }
}
