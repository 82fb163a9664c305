package ads

/** An interstitial that was loaded and can report its dismissal. */
interface LoadedInterstitial {
    /**
     * Registers what runs once the ad is closed.
     */
    fun onDismissed(listener: () -> Unit)
}
