package ads

/** Layout kinds of a native ad slot. */
object AdFormat {
    /**
     * One value per native slot layout.
     */
    enum class Type {
        NATIVE_BANNER,
        NATIVE_BANNER_LARGE,
        NATIVE_LARGE
    }
}
