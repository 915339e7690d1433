package app.download2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.io.slice.DownloadReason
import app.io.slice.FileDownloader
import app.io.slice.StoragePaths
import app.io.slice.StorageResolver
import com.sysazo.offlinedata2.DownloadOfflineDataService
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Status
import downloaddefaults.DownloadDefaults
import downloadengine.DownloadClient
import downloadengine.DownloadConfig
import downloadengine.UrlConnectionDownloader
import downloadqueue.OfflineDownloadQueue
import downloadqueue.QueueCallback
import downloadqueue.QueueTask

/**
 * The state, handler and failure task are shared with DownloadStatusListener and
 * DownloadFailureTask.
 */
class OfflineDataDownloader(mContext: Context, fetchListener: DownloadOfflineDataService.DownloadResultListener?) {
    companion object
    val context: Context = mContext
    val downloads: ArrayList<Download> = ArrayList()
    val state = DownloadJob().apply {
        segments = HashMap()
        contentLength = 0L
        status = DownloadReason.NOT_SPECIFIED
        fetchStatus = Status.NONE
        // lastUpdate stays at -1 until the listener records the first change.
        lastUpdate = -1L
    }
    val listener: DownloadStatusListener
    var mFetchListener: DownloadOfflineDataService.DownloadResultListener?
    val mRunnable: DownloadFailureTask // ダウンロードタイムアウト状況反映
    /**
     * Uses the main looper, so the timeout task runs on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val fetch: OfflineDownloadQueue

    init {
        val applicationContext = mContext.applicationContext
        val networkType = DownloadDefaults.networkType
        val logger = DownloadDefaults.logger
        val serverDownloader = DownloadDefaults.serverDownloader
        val storageResolver = StorageResolver(applicationContext, StoragePaths.defaultDirectory(applicationContext))
        val queueOrder = DownloadDefaults.queueOrder
        val downloader = UrlConnectionDownloader(FileDownloader.Mode.SEQUENTIAL)

        // 既定のログタグのままなら名前空間に置き換える
        if (logger.tag == "fetch2") {
            logger.tag = "NamespaceOfflineData"
        }
        fetch = DownloadClient.Factory.getInstance(
            DownloadConfig(
                applicationContext,
                "NamespaceOfflineData",
                downloader,
                networkType,
                logger,
                serverDownloader,
                storageResolver,
                queueOrder,
                0
            )
        )
        val callback = QueueCallback(fetch)
        // The initial queue task is posted while holding fetch.lock.
        synchronized(fetch.lock) {
            fetch.handlerWrapper.post(QueueTask(callback, fetch, null))
        }

        // These are created last because they take this, and they read handler and state, which
        // are already set.
        listener = DownloadStatusListener(this)
        this.mFetchListener = fetchListener
        mRunnable = DownloadFailureTask(this)
    }
}
