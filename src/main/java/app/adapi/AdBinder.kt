package app.adapi

/** Binds a native ad's views; two binders with compareBinder == 0 bind the same layout. */
interface AdBinder {
    /**
     * 0 means the same layout, so a binder can be matched without comparing instances.
     */
    fun compareBinder(other: AdBinder): Int
}
