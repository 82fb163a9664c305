package app.ads

import app.adapi.BannerAdApi

/**
 * Banner ad
 */
abstract class BannerAd(adUnitId: String) : BannerAdBase(adUnitId), BannerAdApi{
    /**
     * Tags banners with the BANNER ad type.
     */
    override val adType = AdType.BANNER

    /** Receives a banner's load events. */
    interface Listener
}
