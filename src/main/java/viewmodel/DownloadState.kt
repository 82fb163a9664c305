package viewmodel

/**
 * State of the latest translation-model download.
 */
enum class DownloadState {
    Idle,
    Started,
    Completed
}
