/*
 * Turns each Fetch change into an update of the owner's shared state and passes that state to the
 * owner's result listener, re-arming the owner's timeout task on each call.
 */
package app.download2

import com.tonyodev.fetch2core.FetchObserver
import com.tonyodev.fetch2core.Reason
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status

class DownloadStatusListener(private val owner: OfflineDataDownloader
) : FetchObserver<Download> {
    override fun onChanged(download: Download, reason: Reason) {
        owner.handler.removeCallbacks(owner.mRunnable)

        // The task is posted only on DOWNLOADING updates, so it runs only after 15 s with no
        // further change.
        if (download.status == Status.DOWNLOADING) owner.handler.postDelayed(
            owner.mRunnable,
            15000L
        )

        // ダウンロード進捗状況反映
        owner.state.fileProgressMap[download.tag]?.let {
            it.downloadedSize = download.downloaded
            if (download.z() == 100) it.isCompleted = true
        }

        owner.state.status = reason
        owner.state.fetchStatus = download.status

        // ダウンロード完了かどうかの判定
        if (download.status == Status.COMPLETED && !owner.state.isComplete())
            // A finished file is reported as still downloading until state.isComplete() holds for
            // the whole job.
            owner.state.fetchStatus = Status.DOWNLOADING

        owner.state.lastUpdate = download.q()

        // 状況反映
        owner.mFetchListener?.onDownloadResult(owner.state)
    }
}
