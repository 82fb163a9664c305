/*
 * Confirms leaving the current screen. Continue only dismisses the dialog, while exit shows an
 * interstitial through AdUtils and then pops the navigation back stack and closes the dialog. The
 * exit path acts only when the host passes isActivityAlive and is an EmojiMainActivity; otherwise
 * the tap does nothing.
 */
package app.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import app.rate.isActivityAlive
import app.resourceids.Drawables
import app.ui.binding.FragmentZenneZaExitDialogBinding
import com.example.emojimaker.EmojiMainActivity
import com.helper.ads.library.core.utils.AdUtils

class ExitConfirmDialog : DialogFragment() {
    //init binding
    private var _binding: FragmentZenneZaExitDialogBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentZenneZaExitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.decorView?.setBackgroundResource(android.R.color.black)
        dialog?.window?.setDimAmount(1.0f)
        // The bg_popup_emojimkr drawable replaces the window background set above; with no context
        // this step is skipped.
        context?.let { it ->
            dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(it, Drawables.bg_popup_emojimkr))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.exitBtn.setOnClickListener { onExitYesClick(it) }
        binding.continueBtn.setOnClickListener { onExitNoClick(it) }
    }

    private fun onExitNoClick(view: View) = dismiss()

    private fun onExitYesClick(view: View) {
        val hostActivity = activity
        if (isActivityAlive(hostActivity) && hostActivity is EmojiMainActivity) {
            AdUtils.showInterstitial(
                hostActivity,
                hostActivity.getConfigKeys()?.interstitialEnableKey,
                "exit_yes_btn",
            ) {
                // Navigation happens only inside this callback, so leaving the screen depends on
                // AdUtils invoking it.
                navigateBackAndDismiss()
            }
        }
    }

    private fun navigateBackAndDismiss() {
        // The back stack is popped before dismiss, while the fragment is still attached for
        // findNavController to resolve a controller.
        findNavController().popBackStack()
        dismiss()
    }


    companion object ExitConfirmCompanion {
        /**
         * A null activity means nothing is shown.
         */
        fun show(activity: FragmentActivity?) {
            if (activity == null) return
            val dialog = ExitConfirmDialog()
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }
}
