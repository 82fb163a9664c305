/*
 * Runs a full-screen dialog that cannot be cancelled, gets a rewarded ad and reports through
 * onCompleted whether a reward was earned. On creation it inflates the layout, shows the loading
 * state and tries loadAd. showAd animates a progress bar while the ad item plays, and onAdResult
 * then switches the layout to a watch state or a retry state. The action button checks which of
 * those buttons is visible to choose between loading again and watchAd, and attempts ends the
 * dialog with false once it passes three.
 */
package app.ads2

import app.adapi.AdState
import app.adapi.NoFillError
import app.adapi.AdItem
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.RewardedDialogBinding
import androidx.appcompat.app.AppCompatDialog
import kotlinx.coroutines.launch
import o9.AppLovinAdManager

class RewardedAdDialog(
    private val activity: ComponentActivity,
    private val tag: String,
    private val onCompleted: (Boolean) -> Unit
) : AppCompatDialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    /**
     * Null until onCreate inflates the layout; while it is null the UI helpers return or do
     * nothing.
     */
    private var binding: RewardedDialogBinding? = null
    /**
     * Counts showAd calls and is read by checkAttempts, so the fourth call whose result is not
     * RewardEarned ends the dialog with false.
     */
    var attempts = 0
        private set

    /**
     * Moves the progress bar and the percent label from 0 to 98 while an ad shows, and onAdResult
     * pauses it; at value 42 the label reads "%42".
     */
    private val animator = ValueAnimator.ofInt(0, 98).apply {
        addUpdateListener { animation ->
            val value = animation.animatedValue as? Int ?: return@addUpdateListener
            binding?.loading?.progress = value
            binding?.loadingPercent?.text = "%$value"
            duration = 5000L
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = RewardedDialogBinding.inflate(layoutInflater).apply {
            binding = this
        }

        bindInitialState(bind)
        bindListeners(bind)

        setContentView(bind.root)
        // Back presses cannot close the dialog, so it ends only through finishWithResult.
        setCancelable(false)

        // A null result leaves the loading state on screen until the failure callback given in
        // loadAd switches to retry.
        val ad = loadAd()
        if (ad != null) {
            showAd(ad)
        }
    }

    private fun bindInitialState(binding: RewardedDialogBinding) {
        binding.btnWatch.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
        binding.btnEmpty.visibility = View.VISIBLE
        binding.loading.visibility = View.VISIBLE
        binding.loadingPercent.visibility = View.VISIBLE
        binding.icWatch.visibility = View.GONE
        binding.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        binding.title.setText(StringRes.rewarded_dialog_title)
        binding.desc.setText(StringRes.rewarded_dialog_desc)
    }

    private fun bindListeners(binding: RewardedDialogBinding) {
        binding.btnAction.setOnClickListener(::onButtonClick)
        binding.btnClose.setOnClickListener(::onCloseClick)
    }

    /**
     * Reports first and dismisses second, so the callback runs while the dialog is still showing.
     */
    private fun finishWithResult(rewardedEarned: Boolean) {
        onCompleted(rewardedEarned)
        dismiss()
    }

    private fun showRetryState() {
        val binding = binding ?: return

        binding.btnWatch.visibility = View.GONE
        binding.btnRetry.visibility = View.VISIBLE
        binding.btnEmpty.visibility = View.GONE
        binding.loading.visibility = View.GONE
        binding.loadingPercent.visibility = View.GONE
        binding.icWatch.visibility = View.VISIBLE
    }

    private fun showUnavailable() {
        binding?.apply {
            btnWatch.visibility = View.GONE
            btnRetry.visibility = View.VISIBLE
            btnEmpty.visibility = View.GONE
            loading.visibility = View.GONE
            loadingPercent.visibility = View.GONE
            icWatch.visibility = View.VISIBLE
        }

        Toast.makeText(activity, StringRes.rewarded_unavaible, Toast.LENGTH_LONG).show()
    }

    /**
     * Runs only for results that are not RewardEarned; the close button appears from the first
     * such result, and a count above three ends the dialog with false.
     */
    private fun checkAttempts() {
        if (attempts > 0) {
            binding?.btnClose?.visibility = View.VISIBLE
        }

        if (attempts > 3) {
            Toast.makeText(activity, StringRes.rewarded_unavaible, Toast.LENGTH_LONG).show()
            finishWithResult(false)
        }
    }

    /**
     * Both branches hide the loader; true shows the watch button and false shows the retry button,
     * and onButtonClick later reads that visibility.
     */
    private fun applyResult(rewardedEarned: Boolean) {
        val binding = binding ?: return

        if (rewardedEarned) {
            binding.btnWatch.visibility = View.VISIBLE
            binding.btnRetry.visibility = View.GONE
            binding.btnEmpty.visibility = View.GONE
            binding.loading.visibility = View.GONE
            binding.loadingPercent.visibility = View.GONE
            binding.icWatch.visibility = View.VISIBLE
        } else {
            binding.btnWatch.visibility = View.GONE
            binding.btnRetry.visibility = View.VISIBLE
            binding.btnEmpty.visibility = View.GONE
            binding.loading.visibility = View.GONE
            binding.loadingPercent.visibility = View.GONE
            binding.icWatch.visibility = View.VISIBLE
        }
    }

    /**
     * Creates a new manager on each call for the applovin_rewarded_id key, gated by
     * rewarded_enabled. The failure callback posts showRetryState to the lifecycle scope, and any
     * result that is not an AdItem becomes null.
     */
    fun loadAd(): AdItem? = AppLovinAdManager("applovin_rewarded_id").getRewardedAd(
        activity,
        "rewarded_enabled",
        null,
        { lifecycleScope.launch { showRetryState() } }
    ) as? AdItem

    fun showAd(ad: AdItem) {
        // Back to the loading state, buttons hidden, while the ad shows.
        binding?.apply {
            btnWatch.visibility = View.GONE
            btnRetry.visibility = View.GONE
            btnEmpty.visibility = View.VISIBLE
            loading.visibility = View.VISIBLE
            loadingPercent.visibility = View.VISIBLE
            icWatch.visibility = View.GONE
        }

        attempts++
        animator.start()

        // The result lambda receives whether a reward was earned and passes it to onAdResult
        // together with the item.
        ad.show(activity, this, null, false) {
            onAdResult(ad, rewardedEarned = it)
        }
    }

    /**
     * Each UI change is launched on the lifecycle scope in this order: the unavailable notice, the
     * attempt check, then the watch or retry layout.
     */
    private fun onAdResult(ad: AdItem, rewardedEarned: Boolean) {
        animator.pause()
        val state = ad.state
        // A no-fill failure also shows the unavailable toast, and if attempts is then above three
        // a second toast follows.
        if (state is AdState.Failed && state.reason is NoFillError) {
            lifecycleScope.launch { showUnavailable() }
        }
        if (state !is AdState.RewardEarned) {
            lifecycleScope.launch { checkAttempts() }
        }

        lifecycleScope.launch { applyResult(rewardedEarned) }
    }

    /**
     * Shows the ad through a new manager with the caller's tag and ends the dialog with whatever
     * reward flag the callback delivers.
     */
    fun watchAd() {
        AppLovinAdManager("applovin_rewarded_id").showRewardedAd(
            activity,
            "rewarded_enabled", tag
        ) { rewardedEarned -> lifecycleScope.launch { finishWithResult(rewardedEarned) } }
    }

    /**
     * Button visibility acts as the state here. If retry is visible it loads and shows again, and
     * if watch is visible it plays the ad. In the loading state neither is visible, so the click
     * does nothing.
     */
    fun onButtonClick(view: View) {
        val binding = binding ?: return

        if (binding.btnRetry.visibility == View.VISIBLE) {
            val ad = loadAd()
            if (ad != null) {
                showAd(ad)
            }
        } else if (binding.btnWatch.visibility == View.VISIBLE) {
            watchAd()
        }
    }

    private fun onCloseClick(view: View) {
        finishWithResult(false)
    }

}
