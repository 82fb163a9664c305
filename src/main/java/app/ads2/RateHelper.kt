/*
 * Picks a notification icon by SDK level and, as an activity extension, runs the rate-dialog flow
 * through AppRateManager. When that flow reports its result, the caller's runnable either runs at
 * once or is handed to the interstitial helper.
 */
package app.ads2

import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.rating.AppRateManager
import app.splash.RateDialog
import com.eltania.cameratranslate.aitranslate.R
import com.helper.ads.library.core.utils.AdUtils

object RateHelper {
    fun getNotificationIcon(): Int {
        // API 24 (N) and newer get the chat_translate_app_icon_s drawable, and older devices get
        // notif_icon_pre_24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return R.drawable.chat_translate_app_icon_s
        }
        return R.drawable.notif_icon_pre_24
    }

    fun FragmentActivity.checkRateFrequency(tag: String?, runnable: Runnable?) {
        // The scenario id is null, and the two strings name the frequency and start-point config
        // keys. Inside the lambda, `this` is the receiving activity.
        AppRateManager.instance.maybeShowRateDialog(this, null, "rate_frequency", "rate_frequency_start_point") {
            onFrequencyResult(runnable, this, tag, it)
        }
    }

    private fun onFrequencyResult(runnable: Runnable?, activity: FragmentActivity, tag: String?, rateResult: RateDialog.RateResult) {
        // A store visit runs the runnable directly; any other result passes tag and runnable to
        // the interstitial with the interstitial flag key.
        if (rateResult.isNavigatedToStore) {
            runnable?.run()
        } else {
            AdUtils.showInterstitial(activity, "app_lovin_interstitial_enabled", tag, runnable)
        }
    }
}
