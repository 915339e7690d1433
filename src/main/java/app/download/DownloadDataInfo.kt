package app.download

/**
 * Eta and progress default to -1, so an unset value differs from zero.
 */
data class DownloadDataInfo(
    val isFailed: Boolean = false,
    val isDownloading: Boolean = false,
    val isCompleted: Boolean = false,
    val isWifiWaiting: Boolean = false,
    val etaInMilliSeconds: Long = -1L,
    val progress: Int = -1,
    /** True while the download is still being prepared; the settings screen then shows the preload text. */
    val isPreloading: Boolean = false,
) {
    companion object
}
