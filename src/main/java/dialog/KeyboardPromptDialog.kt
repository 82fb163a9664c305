package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.keyboard.attrs.IdRes
import app.keyboard.attrs.LayoutRes

/**
 * Asks the user to enable this keyboard in the system settings. OK closes the dialog and runs
 * [onOk]; dismissing it any other way runs nothing.
 */
class KeyboardPromptDialog(
    activity: FragmentActivity,
    private val onOk: () -> Unit
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutRes.translate_keyboard_permission_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout has no btn_ok.
        view.requireViewById<View>(IdRes.btn_ok).setOnClickListener {
            // The dialog is dismissed before onOk runs. Back or an outside touch closes it without
            // reaching onOk.
            dismiss()
            onOk()
        }
    }
}
