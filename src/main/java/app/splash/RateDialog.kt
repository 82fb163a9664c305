/*
 * Base dialog that takes a star rating, logs it to Firebase Analytics, stores it in
 * CoreSharedPreferences and ends by publishing a RateResult as a fragment result, then dismissing
 * itself. Subclasses supply emit, lowRateAction and highRateAction. submitRating sends each rating
 * to the low or high branch by comparing it with threshold, emits events, and, when that branch's
 * action is Wait, schedules reportResult after the delay. For high ratings it first opens the
 * store when storeAvailable is true. Cancelling the dialog also goes through reportResult, and
 * results cross the fragment boundary via toBundle and fromBundle using integer type codes.
 */
package app.splash

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.rate.isContextAlive

abstract class RateDialog : DialogFragment() {

    /**
     * Ratings strictly below this take the low branch: with 4, a 3 is low while a 4 goes to the
     * high branch.
     */
    open val threshold = 4
    open val storeAvailable = true

    /**
     * When true, a low rating emits only Later, with no Prompt and no BadRate report scheduled.
     */
    open var submitted = false
    /**
     * Null until submitRating stores the latest submitted value.
     */
    var rating: Int? = null
        private set

    interface RateEvent {
        object Prompt : RateEvent
        object Later : RateEvent
        data class Rate(val rate: Int) : RateEvent
        data class Complete(val rate: Int) : RateEvent
    }

    sealed class RateResult {
        object NotEnough : RateResult()
        object Dismissed : RateResult()
        data class DoneBefore(val rate: Int) : RateResult()
        data class BadRate(val rate: Int) : RateResult()
        data class Completed(val rate: Int, val navigatedStore: Boolean) : RateResult()

        /**
         * KEY_TYPE is always written, KEY_RATE only for variants carrying a rate, and
         * KEY_NAV_STORE only for Completed; fromBundle expects exactly this layout.
         */
        fun toBundle(): Bundle {
            return when (this) {
                is NotEnough -> bundleOf(KEY_TYPE to TYPE_NOT_ENOUGH)
                is Dismissed -> bundleOf(KEY_TYPE to TYPE_DISMISSED)
                is DoneBefore -> bundleOf(
                        KEY_TYPE to TYPE_DONE_BEFORE,
                        KEY_RATE to rate
                )

                is BadRate -> bundleOf(
                        KEY_TYPE to TYPE_BAD_RATE,
                        KEY_RATE to rate
                )

                is Completed -> bundleOf(
                        KEY_TYPE to TYPE_COMPLETED,
                        KEY_RATE to rate,
                        KEY_NAV_STORE to navigatedStore
                )
            }
        }

        /**
         * True only for a Completed result whose navigatedStore flag is set.
         */
        val isNavigatedToStore: Boolean
            get() = this is Completed && navigatedStore

        companion object {
            const val KEY_TYPE = "rate_result_type_key"
            const val KEY_RATE = "rate_result_rate_value"
            const val KEY_NAV_STORE = "rate_result_navigated_store"

            /**
             * These codes are the bundle discriminator, so they must stay distinct and identical
             * on both the write and read side.
             */
            const val TYPE_NOT_ENOUGH = 4
            const val TYPE_DISMISSED = 0
            const val TYPE_DONE_BEFORE = 3
            const val TYPE_BAD_RATE = 1
            const val TYPE_COMPLETED = 2

            // Returns null when the type is unknown or a required value is missing.
            fun fromBundle(bundle: Bundle): RateResult? {
                // The containsKey checks matter because getInt returns 0 for a missing key, which
                // would otherwise decode as TYPE_DISMISSED.
                val type = if (bundle.containsKey(KEY_TYPE)) bundle.getInt(KEY_TYPE) else null
                val rate = if (bundle.containsKey(KEY_RATE)) bundle.getInt(KEY_RATE) else null
                val navStore =
                        if (bundle.containsKey(KEY_NAV_STORE)) bundle.getBoolean(KEY_NAV_STORE) else null

                return when (type) {
                    TYPE_NOT_ENOUGH -> NotEnough
                    TYPE_DISMISSED -> Dismissed
                    TYPE_DONE_BEFORE -> if (rate != null) DoneBefore(rate) else null
                    TYPE_BAD_RATE -> if (rate != null) BadRate(rate) else null
                    // Both values are required, so a bundle with type 2 and rate 5 but no store
                    // flag yields null.
                    TYPE_COMPLETED -> if (rate != null && navStore != null) Completed(
                            rate,
                            navStore
                    ) else null

                    else -> null
                }
            }
        }
    }

    /**
     * With Idle, submitRating schedules nothing for that branch, so no result is reported and the
     * dialog is not dismissed from here.
     */
    sealed interface RateAction {
        object Idle : RateAction
        data class Wait(val duration: Long) : RateAction
    }

    abstract fun emit(event: RateEvent)
    abstract val lowRateAction: RateAction
    abstract val highRateAction: RateAction

    /**
     * Routing a cancel through reportResult means listeners still receive a result and the
     * analytics event is logged.
     */
    override fun onCancel(dialog: DialogInterface) {
        reportResult(RateResult.Dismissed)
    }

    fun reportResult(result: RateResult) {
        val scenario = when (result) {
            is RateResult.NotEnough -> "not_enough"
            is RateResult.Dismissed -> "dismissed"
            is RateResult.DoneBefore -> "done_before"
            is RateResult.BadRate -> "bad_rate"
            is RateResult.Completed -> "completed"
        }
        // Results without a rating are logged with -1.
        val rate = when (result) {
            is RateResult.DoneBefore -> result.rate
            is RateResult.BadRate -> result.rate
            is RateResult.Completed -> result.rate
            else -> -1
        }
        Firebase.analytics.logEvent(
                "rate_scenario_completed",
                bundleOf("completed_with" to scenario, "rate" to rate)
        )
        // Runs for every result, including dismissals.
        CoreSharedPreferences.updateRateLastOpenDay()
        // The result is set before dismiss so it is delivered under the same key the caller
        // listens on.
        setFragmentResult("rate_dialog_result_key", result.toBundle())
        dismiss()
    }

    fun openStore() {
        // Logged before the context check, so the event is recorded even when nothing opens.
        Firebase.analytics.logEvent("rate_navigate_store", null)
        context?.let { ctx ->
            if (!isContextAlive(ctx)) return

            try {
                val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${ctx.packageName}")
                )
                // Pinning the Play Store package makes startActivity throw
                // ActivityNotFoundException when that app is missing, which triggers the web-URL
                // fallback.
                intent.setPackage("com.android.vending")
                ctx.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ctx.startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=${ctx.packageName}"),
                        )
                )
            }
        }

    }

    fun submitRating(rate: Int) {
        rating = rate
        context?.let { ctx ->
            if (isContextAlive(ctx)) {
                // Preferences are initialised first so that setRateCount below has storage to
                // write to.
                CoreSharedPreferences.tryInit(ctx)
            }
        }
        CoreSharedPreferences.setRateCount(rate)
        Firebase.analytics.logEvent(
                "rate_scenario_submit_rate",
                bundleOf("rate" to rate)
        )

        if (rate < threshold) {
            emit(RateEvent.Later)
            if (!submitted) {
                emit(RateEvent.Prompt)
                (lowRateAction as? RateAction.Wait)?.also { a ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(a.duration)
                        reportResult(RateResult.BadRate(rate))

                    }
                }
            }
        } else {
            emit(RateEvent.Complete(rate))
            (highRateAction as? RateAction.Wait)?.also { a ->
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(a.duration)
                    if (storeAvailable) openStore()
                    // navigatedStore mirrors storeAvailable rather than whether the store activity
                    // actually started.
                    reportResult(RateResult.Completed(rate, storeAvailable))
                }
            }

        }
    }
}
