package app.ads

import app.adapi.AdBinder

/**
 * Holds an ad binder and lazily resolves a value from it.
 *
 * @property binder binder the value is resolved from
 */
abstract class AdBinderWrapper<T : Any>(val binder: AdBinder) {

    /**
     * resolveValue runs once on first access of cachedValue; later binder changes are not seen.
     */
    private val lazyValue = lazy {
        resolveValue(binder)
    }

    val cachedValue by lazyValue

    abstract fun resolveValue(binder: AdBinder): T

    /**
     * Checks whether [other] compares equal to this wrapper's binder.
     *
     * @param other binder of expected ad
     */
    fun isSameBinder(other: AdBinder): Boolean {
        // Sameness is decided by compareBinder returning 0, not by object identity.
        return this.binder.compareBinder(other) == 0
    }
}
