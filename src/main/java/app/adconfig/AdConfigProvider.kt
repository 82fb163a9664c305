package app.adconfig

/** Gives the ad network's configuration and its test unit ids. */
object AdConfigProvider {
    /**
     * Both are built on first use, then shared by every caller.
     */
    private val adConfig by lazy { AdConfig() }
    private val adTestIds by lazy { AdTestIds() }

    fun get(): AdConfig = adConfig

    fun getTestIds(): AdTestIds = adTestIds
}
