package app.rate

/**
 * Global gate for full-screen ads: none may start while another one is on screen.
 */
object AdEligibility {
    /**
     * Volatile, so a write on any thread is seen by all others.
     */
    @Volatile
    var isAdShowing: Boolean = false

    fun canShowAd(): Boolean = !isAdShowing
}
