package rate

/** Whether the onboarding's first ad has answered its preload, so later prompts may show. */
class RateState private constructor() {
    @Volatile
    private var ready = false

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    companion object {
        private val instance = RateState()

        @JvmStatic
        fun getInstance(): RateState = instance
    }
}
