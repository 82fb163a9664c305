package app.ads

/** Base of banner ads: a unit id and its type. */
abstract class BannerAdBase(val adUnitId: String) {
    /**
     * Unlike AdBase, banners carry no timeout.
     */
    abstract val adType: AdType
}
