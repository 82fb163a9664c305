package app.adconfig

/**
 * Test unit ids used in debug builds. The network in use has no separate test units, so each
 * returns the unit it is given.
 */
class AdTestIds {
    /**
     * Identity mapping, so debug and release request the same unit.
     */
    fun getAppOpenTestId(adUnit: String): String = adUnit
    fun getInterstitialTestId(adUnit: String): String = adUnit
    fun getNativeTestId(adUnit: String): String = adUnit
    fun getRewardedTestId(adUnit: String): String = adUnit
}
