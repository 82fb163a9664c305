package app.ads

/** Base of the full-screen ad types: a unit id, its type and load timeout. */
abstract class AdBase(val adUnitId: String) {
    abstract val adType: AdType
    /**
     * Each subclass gives its own load timeout.
     */
    abstract val timeout: Long
}
