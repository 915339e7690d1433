package app.download

/**
 * The offline data download state shown to the user.
 */
enum class OfflineDownloadState {
    NOT_DOWNLOADED,
    DOWNLOADING,
    UNKNOWN_META,
    LATEST,
    DOWNLOADED,
    UPDATE,
}
