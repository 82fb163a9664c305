package app.adapi

/** State of an [AdItem]. */
sealed class AdState {
    object Idle : AdState()
    object RewardEarned : AdState()
    /**
     * reason can be any Throwable, a NoFillError among them.
     */
    class Failed(val reason: Throwable) : AdState()
}
