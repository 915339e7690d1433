package app.download2

import com.tonyodev.fetch2.Status

/**
 * Posted 15 s after each DOWNLOADING change (DownloadStatusListener re-arms it on every change):
 * when it runs, no progress came in that time, so the job is reported as failed.
 */
class DownloadFailureTask(private val owner: OfflineDataDownloader) : Runnable {
    override fun run() {
        owner.state.fetchStatus = Status.FAILED
        owner.mFetchListener?.onDownloadResult(owner.state)
    }
}
