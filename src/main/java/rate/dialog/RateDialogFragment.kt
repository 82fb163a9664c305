/*
 * A multi-step rating dialog whose visible step is chosen by the RateEvent passed to emit. Tapping
 * an option in the rate container checks that option and every one before it, then re-emits a Rate
 * event carrying the 1-based position; the primary button submits that rating. The Complete step
 * offers to open the store, and the Later step logs typed feedback to analytics before reporting a
 * bad rating. onCreateView creates the binding, and emit returns without effect while the binding
 * is null. The companion object acts as the RateManager that creates the fragment.
 */
package rate.dialog

import rate.R
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import app.analytics.util.getAnalytics
import app.rate.RateManager
import app.splash.RateDialog
import rate.databinding.RateDialogBinding
import app.core.AppContext

class RateDialogFragment : RateDialog() {

    private var hasRated = false
    private var binding: RateDialogBinding? = null
    private val idleAction: RateAction.Idle = RateAction.Idle
    private val waitAction: RateAction.Wait = RateAction.Wait(0L)
    override var submitted = true

    /**
     * The rating is the clicked view's index among all container children plus one. Tapping the
     * third child gives index 2 and rate 3, so CheckBoxes at indices 0–2 (3 > childIndex) become
     * checked and later ones unchecked; a view not found gives -1, rate 0, and clears every box.
     */
    private fun onRateOptionClick(view: View) {
        this.binding?.let {
            val container = it.rateContainer
            val elements = container.children.toList()
            val index = elements.indexOf(view)
            val rate = index + 1
            elements.forEachIndexed { childIndex, child ->
                if (child is CheckBox) {
                    child.isChecked = rate > childIndex
                }
            }
            emit(RateEvent.Rate(rate))
        }
    }

    override val lowRateAction: RateAction.Wait
        get() = waitAction

    override val highRateAction: RateAction.Idle
        get() = idleAction

    override val storeAvailable: Boolean
        get() = hasRated

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogStyle = TypedValue()
        context?.theme?.resolveAttribute(R.attr.aykonu_rateDialogStyle, dialogStyle, true)
        // Falls back to the blue style when the theme defines none
        val style = if (dialogStyle.resourceId != 0) dialogStyle.resourceId else R.style.AyKonu_Rate_Blue
        // Both styles are applied with force=false, so attributes already defined in the theme are
        // kept, and the base AyKonu_Rate style only fills gaps left by the chosen style.
        context?.theme?.applyStyle(style, false)
        context?.theme?.applyStyle(R.style.AyKonu_Rate, false)
        return Dialog(requireContext(), style).apply {
            val background = TypedValue()
            this@RateDialogFragment.context?.theme?.resolveAttribute(R.attr.aykonu_rateBackgroundColor, background, true)
            // The resolved attribute's data is used directly as the window's ARGB background
            // color.
            window?.setBackgroundDrawable(ColorDrawable(background.data))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // emit works only after this binding exists.
        binding = RateDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            rateContainer.children.forEach {
                // Every child gets the listener, including any that is not a CheckBox.
                it.setOnClickListener(::onRateOptionClick)
            }
        }
        // Starts in the rate step with rating 0, so the primary button is disabled until an option
        // is tapped.
        emit(RateEvent.Rate(0))
    }

    override fun emit(state: RateEvent) {
        this.binding?.let {
            // Visibility is set for every step first; the branches below then fill in that step's
            // text, image and click handlers.
            val isRateStep = state is RateEvent.Rate
            val isFeedbackStep = state == RateEvent.Later
            val isGooglePlayStep = state is RateEvent.Complete
            it.rateContainer.isVisible = isRateStep
            it.feedback.isVisible = isFeedbackStep
            it.btnSecondary.isVisible = isGooglePlayStep
            it.title.isVisible = isRateStep
            it.text.isVisible = !isRateStep
            it.btnPrimary.isEnabled = !isRateStep
            // The dialog cannot be cancelled only during the store step.
            setCancelable(!isGooglePlayStep)
        }

        if (state is RateEvent.Complete) {
            val it = this.binding ?: return
            it.title.text = ""
            it.text.setText(R.string.aykonu_we_direct_you_to_google_play_for_evaluation)
            it.image.setImageResource(R.drawable.aykonu_rate_complete_image)
            it.btnSecondary.setText(R.string.aykonu_no)
            it.btnPrimary.setText(R.string.aykonu_yes)
            // Yes opens the store and reports Completed with true; No reports the same rating with
            // false.
            it.btnPrimary.setOnClickListener {
                openStore()
                reportResult(RateResult.Completed(state.rate, true))
            }
            it.btnSecondary.setOnClickListener {
                reportResult(RateResult.Completed(state.rate, false))
            }
        } else if (state == RateEvent.Later) {
            val it = this.binding ?: return
            it.title.text = ""
            it.text.setText(R.string.aykonu_why_did_you_not_like_our_app)
            it.image.setImageResource(R.drawable.aykonu_rate_bad_image)
            it.btnSecondary.text = ""
            it.btnPrimary.setText(R.string.aykonu_send_feedback)
            // The lambda parameter is ignored because `it` is the binding here, which is what
            // supplies the feedback text.
            it.btnPrimary.setOnClickListener { _ ->
                AppContext.getAnalytics().logEvent(
                    "rate_feedback", bundleOf(
                        "feedback" to it.feedback.text.toString(),
                    )
                )
                // Reports 0 when the base class holds no rating.
                reportResult(RateResult.BadRate(rating ?: 0))
            }
        } else if (state == RateEvent.Prompt) {
            // No-operation
        } else if (state is RateEvent.Rate) {
            val it = this.binding ?: return
            it.title.setText(R.string.aykonu_would_you_like_to_rate_for_us)
            it.text.text = ""
            it.image.setImageResource(R.drawable.aykonu_rate_pre_image)
            it.btnSecondary.text = ""
            it.btnPrimary.setText(R.string.aykonu_rate_now)
            it.btnPrimary.isEnabled = state.rate > 0
            it.btnPrimary.setOnClickListener {
                // The guard repeats the enabled check, because this listener keeps the state it
                // was created with.
                if (state.rate > 0) {
                    submitRating(state.rate)
                }
            }
        }
    }

    companion object RateDialogFactory : RateManager() {
        /**
         * Each call returns a new fragment instance.
         */
        override fun createDialog(): RateDialogFragment {
            return RateDialogFragment()
        }
    }

}
