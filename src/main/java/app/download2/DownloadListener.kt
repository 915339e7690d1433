package app.download2

/**
 * Told of every change of an offline-data download, with the job's current state.
 */
interface DownloadListener {
    fun onDownloadResult(downloadTaskResult: DownloadJob)
}
