/*
 * Shows a bottom sheet in the app's bottom-sheet style whose inflated layout has one OK button,
 * and that button only dismisses the sheet.
 */
package app.ads2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.NoInternetDialogBinding
import com.eltania.cameratranslate.aitranslate.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class NoInternetSheetDialog(activity: Activity) :
    BottomSheetDialog(activity, R.style.BottomSheetStyle) {

    val binding: NoInternetDialogBinding =
        NoInternetDialogBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        binding.btnOk.setOnClickListener { dismiss() }
    }
}
