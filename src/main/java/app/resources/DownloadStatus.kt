package app.resources

/**
 * The download service's life events it broadcasts on "com.sysazo.offlinedata2.filter.DOWNLOAD_STATUS".
 */
enum class DownloadStatus {
    SERVICE_START,
    SERVICE_STOP,
}
