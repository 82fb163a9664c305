package app.rate

import com.helper.ads.library.core.utils.DebugLogger

/** Reports why an ad request of [placementName] did or did not get an ad unit. */
class AdStatusReporter(private val placementName: String?) {

    fun report(isHandled: Boolean, isValidKey: Boolean, adKey: String?, isAdEnable: Boolean) {
        // Only logs; a null placement or ad key prints as the text null.
        DebugLogger.log(
            "AD_STATUS",
            "placement=$placementName handled=$isHandled validKey=$isValidKey adKey=$adKey enabled=$isAdEnable"
        )
    }
}
