/*
 * Holds what one offline-data download session shares: a namespaced Fetch instance, request and
 * download lists, a single progress state, a main-thread handler and the timeout task. The status
 * listener reads and writes these fields directly. The listener and the timeout task are both
 * handed this object in init.
 */
package app.download2

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sysazo.offlinedata2.DownloadOfflineDataService
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.Reason

class OfflineDataDownloader(mContext: Context, fetchListener: DownloadOfflineDataService.DownloadResultListener?) {
    companion object
    val context: Context = mContext
    val downloads: ArrayList<Download> = ArrayList()
    val requests: ArrayList<Request> = ArrayList()
    /**
     * Starts with an empty progress map, zero content length, no reason, no Fetch status and
     * lastUpdate -1.
     */
    val state = DownloadJob().apply {
        fileProgressMap = HashMap()
        contentLength = 0L
        status = Reason.NOT_SPECIFIED
        fetchStatus = Status.NONE
        lastUpdate = -1L
    }
    val listener: DownloadStatusListener
    var mFetchListener: DownloadOfflineDataService.DownloadResultListener?
    val mRunnable: DownloadFailureTask // ダウンロードタイムアウト状況反映
    /**
     * Bound to the main looper, so the timeout task posted by the listener runs on the main
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val fetch: Fetch

    init {
        // One Fetch instance per namespace: the offline data keeps its own records apart from other
        // downloads.
        fetch = Fetch.getInstance(
            FetchConfiguration.Builder(mContext.applicationContext)
                .setNamespace("NamespaceOfflineData")
                .build()
        )

        listener = DownloadStatusListener(this)
        this.mFetchListener = fetchListener
        mRunnable = DownloadFailureTask(this)
    }
}
