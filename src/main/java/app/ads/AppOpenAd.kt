/*
 * Marks app-open ads with the APP_OPEN type and a 30 timeout.
 */
package app.ads

import app.adapi.AppOpenAdApi

abstract class AppOpenAd(adUnitId: String) : AdBase(adUnitId), AppOpenAdApi {
    override val adType = AdType.APP_OPEN
    override val timeout: Long = 30L
}
