/*
 * Decides when to show a rate dialog and delivers its outcome to a RateListener.
 * maybeShowRateDialog first checks the stored rate count, and any earlier rating ends the flow
 * there. Otherwise it counts the call per scenario in a companion map shared by all instances,
 * then compares that count with the remote-config start point and frequency. When the dialog is
 * due, the subclass's dialog is shown and its answer comes back as a fragment result. A store
 * visit is delivered only after the owner pauses and resumes again, and any other result is
 * delivered at once.
 */
package app.rate

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.analytics.util.getAnalytics
import app.core.AppContext
import app.splash.RateDialog
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.launch

abstract class RateManager {
    fun interface RateListener {
        fun onRateResult(result: RateDialog.RateResult)
    }

    abstract fun createDialog(): RateDialog

    /**
     * Returns true only when it has already sent a result, so the caller stops. For example, a
     * count of 5 gives DoneBefore, a count of 2 gives BadRate, and 0 or a null context gives
     * false.
     */
    private fun notifyRateCount(context: Context?, listener: RateListener): Boolean {
        if (context == null) return false

        // Preferences are initialized with the context before rateCount is read.
        CoreSharedPreferences.tryInit(context)
        val rateCount = CoreSharedPreferences.rateCount

        if (rateCount > 0) {
            if (rateCount > 3) {
                listener.onRateResult(RateDialog.RateResult.DoneBefore(rateCount))
            } else {
                listener.onRateResult(RateDialog.RateResult.BadRate(rateCount))
            }
            return true
        }

        return false
    }

    companion object {
        /**
         * Maps a scenario id, or "default", to the number of calls seen. It lives only in memory,
         * so counts start over with the process.
         */
        private val rateCounts = mutableMapOf<String, Int>()

        /**
         * The count grows on every call, whether or not the dialog shows. With point 3 and
         * frequency 2, counts 3, 4 and 6 show and counts 1, 2 and 5 don't. A missing point key
         * gives 0, which the count never equals, so only the frequency applies.
         */
        private fun isRateDue(scenarioId: String?, rateFrequencyKey: String, ratePointKey: String?): Boolean {
            val key = scenarioId ?: "default"
            val count = (rateCounts[key] ?: 0) + 1
            rateCounts[key] = count

            val ratePoint = ratePointKey?.let { RemoteConfigHelper.getLong(it) } ?: 0L
            val rateFreq = RemoteConfigHelper.getLong(rateFrequencyKey)

            val checkPoint = count >= ratePoint
            // A frequency of 0 never repeats the dialog after the start point.
            val checkFreq = rateFreq != 0L && (count % rateFreq) == 0L

            // Show only if:
            // 1. It's exactly the starting point, OR
            // 2. It has hit the frequency and is at or after the starting point
            return checkPoint && (count.toLong() == ratePoint || checkFreq)
        }

        fun resetRateCount(scenarioId: String?) {
            if (scenarioId == null) {
                // A null id zeroes every scenario seen so far and keeps their keys.
                rateCounts.keys.toList().forEach { rateCounts[it] = 0 }
            } else {
                rateCounts[scenarioId] = 0
            }
        }
    }

    /**
     * Delivers a store-visit result once the user comes back. On the first pause it waits for the
     * next resumed state, then calls the listener. It removes itself right away, so it fires only
     * once.
     */
    private class LifecycleObserver(
        private val owner: LifecycleOwner,
        private val listener: RateListener,
        private val result: RateDialog.RateResult
    ) : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            this.owner.lifecycleScope.launch {
                this@LifecycleObserver.owner.lifecycle.withResumed {
                    listener.onRateResult(result)
                }
            }
            this.owner.lifecycle.removeObserver(this)
        }
    }

    private fun observeLifecycle(owner: LifecycleOwner, result: RateDialog.RateResult, listener: RateListener) {
        owner.lifecycle.addObserver(LifecycleObserver(owner, listener, result))
    }

    /**
     * Shows the rate dialog from a Fragment.
     */
    fun showFromFragment(fr: Fragment, rateListener: RateListener) {
        AppContext.getAnalytics().logEvent("rate_scenario_start", null)
        // Clearing first leaves one listener on the key. Both this listener and the dialog use the
        // fragment's parent manager.
        fr.clearFragmentResultListener("rate_dialog_result_key")

        fr.setFragmentResultListener("rate_dialog_result_key") { key, bundle ->
            if (key == "rate_dialog_result_key") {
                val result =
                    RateDialog.RateResult.fromBundle(bundle) ?: RateDialog.RateResult.NotEnough
                if (result.isNavigatedToStore) {
                    observeLifecycle(fr, result, rateListener)
                } else {
                    rateListener.onRateResult(result)
                }
                // The result is cleared so it is not delivered again.
                fr.clearFragmentResult("rate_dialog_result_key")
            }
        }
        createDialog().show(fr.parentFragmentManager, "RATE_DIALOG")
    }

    /**
     * Shows the rate dialog from a FragmentActivity.
     */
    fun showFromActivity(activity: FragmentActivity, rateListener: RateListener) {
        AppContext.getAnalytics().logEvent("rate_scenario_start", null)
        activity.supportFragmentManager.clearFragmentResultListener("rate_dialog_result_key")

        // Tying the listener to the activity means results arrive only while the activity is at
        // least started.
        activity.supportFragmentManager.setFragmentResultListener("rate_dialog_result_key", activity) { key, bundle ->
            if (key == "rate_dialog_result_key") {
                val result =
                    RateDialog.RateResult.fromBundle(bundle) ?: RateDialog.RateResult.NotEnough
                if (result.isNavigatedToStore) {
                    observeLifecycle(activity, result, rateListener)
                } else {
                    rateListener.onRateResult(result)
                }
                activity.supportFragmentManager.clearFragmentResult("rate_dialog_result_key")
            }
        }
        createDialog().show(activity.supportFragmentManager, "RATE_DIALOG")
    }

    /**
     * Shows the rate dialog when the scenario is due, otherwise reports NotEnough.
     */
    fun maybeShowRateDialog(
        activity: FragmentActivity,
        scenarioId: String?,
        frequencyKey: String,
        ratePointKey: String?,
        rateListener: RateListener
    ) {
        // Returning here also skips isRateDue, so the scenario counter does not grow.
        if (notifyRateCount(activity, rateListener)) return
        
        if (isRateDue(scenarioId, frequencyKey, ratePointKey)) {
            showFromActivity(activity, rateListener)
        } else {
            rateListener.onRateResult(RateDialog.RateResult.NotEnough)
        }
    }
}
