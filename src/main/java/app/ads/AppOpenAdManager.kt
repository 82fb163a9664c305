/*
 * Loads an app-open ad by turning a callback-based request into a suspend call. loadAd first
 * initializes the ad network through the config when the activity is still alive. It then suspends
 * until the subclass's requestAd reports success or an error, and an error is wrapped with the
 * placement and type name.
 */
package app.ads

import app.adconfig.AdConfig
import app.adconfig.AdConfigProvider
import app.errors.AdLoadError
import app.results.AdLoadResult
import android.app.Activity
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.coroutines.resume

abstract class AppOpenAdManager {

    private val adConfig: AdConfig by lazy { AdConfigProvider.get() }

    private var isAdLoading = 0
    private var adResultCode = 0

    abstract val placement: String
    abstract val adType: AdType

    protected abstract fun requestAd(
        activityRef: WeakReference<Activity>,
        onSuccess: (Any) -> Unit,
        onError: (Int, String) -> Unit
    )

    protected abstract fun logLoad(status: LoadStatus, startTime: Long, message: String? = null)

    private suspend fun loadAd(activityRef: WeakReference<Activity>): AdLoadResult {
        activityRef.get()?.let { adConfig.tryNetworkInit(it) }
        // Start time in epoch milliseconds, passed to logLoad when the request fails.
        val startTime = Date().time
        // Both callbacks check isCompleted, so a late or repeated callback does not resume the
        // continuation a second time, which would throw.
        return suspendCancellableCoroutine { continuation ->
            requestAd(activityRef,
                onSuccess = { ad ->
                    isAdLoading = 0
                    adResultCode = -1
                    if (continuation.isCompleted.not()) {
                        // On success the loading flag is cleared and the result code is set to -1
                        // before the ad is handed back.
                        continuation.resume(AdLoadResult.Success(ad))
                    }
                },
                onError = { code: Int, message: String ->
                    logLoad(LoadStatus.ERROR, startTime)
                    val error = AdLoadError(placement, adType.typeName, code, message)
                    if (continuation.isCompleted.not()) {
                        continuation.resume(AdLoadResult.Failure(error))
                    }
                }
            )
        }
    }

    enum class LoadStatus {
        ERROR
    }
}
