package model

/**
 * Where a translation model of a language is: on the device, downloadable, or being downloaded.
 * The ordinal is what gets stored per language.
 */
enum class ModelStatus {
    /**
     * Stored by ordinal, so the entries must keep this order.
     */
    LOCAL,
    REMOTE,
    DOWNLOADING
}
