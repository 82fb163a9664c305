package app.ads

/** An ad unit id set from outside (tests, debug menu) in place of the remote one. */
object AdUnitOverride {
    /**
     * null means no override is set.
     */
    var value: String? = null
}
