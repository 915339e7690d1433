/*
 * Runs offline-data downloads as a foreground service, driven by an OfflineDataState passed in the
 * start intent. onStartCommand deletes folders from other versions, rebuilds the downloader's
 * shared request list and per-file progress map, then deletes and re-enqueues each request in
 * Fetch with the result listener attached. DownloadResultListener turns each job update into a
 * DOWNLOAD_INFO broadcast and a notification update. On completion it moves the version folder
 * into the completed directory and stops the service. onCreate sets the lateinit notification
 * manager and registers the running-check receiver, and onDestroy unregisters that receiver and
 * clears Fetch.
 */
package com.sysazo.offlinedata2

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import app.download2.DownloadJob
import app.download2.DownloadListener
import app.download2.OfflineDataDownloader
import app.download2.OfflineDataState
import app.resources.DownloadStatus
import app.resources.StringResources
import app.util8.putPrefBoolean
import com.sysazo.offlinedata2.notification.DownloadOfflineDataNotificationManager
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import completeddata.CompletedDataCleaner
import foreground.startForegroundCompat
import offlinedata.OfflineDataFiles
import java.io.File

class DownloadOfflineDataService : Service() {

    private val broadcastHelper by lazy { DownloadOfflineDataBroadcastHelper(this) }
    internal lateinit var notificationManager: DownloadOfflineDataNotificationManager

    /**
     * Created lazily on its first use, which is the fetchManager.fetch read in onCreate, so the
     * listener and Fetch instance exist before any start command.
     */
    private val fetchManager: OfflineDataDownloader by lazy {
        OfflineDataDownloader(this, DownloadResultListener(this))
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the service.
        broadcastHelper.broadcastManager.registerReceiver(
            broadcastHelper.runningCheckReceiver,
            IntentFilter("com.sysazo.offlinedata2.filter.FILTER_RUNNING_CHECK")
        )
        // Must be assigned before onStartCommand or the listener touch this lateinit field, or
        // they throw UninitializedPropertyAccessException.
        notificationManager = DownloadOfflineDataNotificationManager(this, fetchManager.fetch)
    }

    override fun onDestroy() {
        broadcastHelper.sendDownloadStatus(DownloadStatus.SERVICE_STOP)
        fetchManager.handler.removeCallbacks(fetchManager.mRunnable)
        // Clearing the listener and removing the pending runnable stops further callbacks from
        // reaching a destroyed service before all downloads are deleted.
        fetchManager.mFetchListener = null
        fetchManager.fetch.deleteAll()
        broadcastHelper.broadcastManager.unregisterReceiver(broadcastHelper.runningCheckReceiver)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // From Tiramisu on, the typed overload is used; on older versions the safe cast yields
        // null when the extra is missing or of another type.
        val dataSettings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("com.sysazo.offlinedata2.extra.REQUEST_SETTINGS", OfflineDataState::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("com.sysazo.offlinedata2.extra.REQUEST_SETTINGS") as? OfflineDataState
        }

        // Without settings, the service still enters the foreground and then stops. stopSelf is
        // posted to the main looper, so it runs only after this call returns.
        if (dataSettings == null) {
            notificationManager.initialize(0, 0)
            val notification = notificationManager.createNotificationBuilder().build()
            startForegroundCompat(notification)
            Handler(Looper.getMainLooper()).post {
                stopSelf()
            }
            return START_STICKY
        }

        notificationManager.initialize(
            android.R.drawable.stat_sys_download, android.R.drawable.stat_sys_download_done
        )
        // 通知をキャンセルする
        val notifyManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notifyManager.cancel(1001)
        notifyManager.cancel(1002)
        notificationManager.createNotificationBuilder()
        val notification = notificationManager.createNotificationBuilder().build()
        startForegroundCompat(notification)

        // サービス開始を通知する
        broadcastHelper.sendDownloadStatus(DownloadStatus.SERVICE_START)

        // These are the downloader's own collections, mutated in place; the listener later reads
        // the same state (path, progress) through the DownloadJob it receives.
        val downloader = fetchManager
        val requests = downloader.requests
        val taskResult = downloader.state
        val context = downloader.context

        // 他バージョンのダウンロードデータを削除する
        val downloadDir = File(OfflineDataFiles.getDownloadDir(context))
        // Skipped when the directory is missing or empty. Otherwise every entry not named after
        // the requested version is removed, e.g. with versionName "v2", folders "v1" and "v2"
        // leave only "v2".
        if (downloadDir.listFiles() != null && !downloadDir.listFiles().isNullOrEmpty()) {
            for (file in downloadDir.listFiles() ?: arrayOf()) {
                if (!TextUtils.equals(dataSettings.versionName, file.name)) {
                    OfflineDataFiles.deleteRecursively(file)
                }
            }
        }

        // ダウンロードリクエストを作成する
        val baseUrl = dataSettings.baseUrl
        // Each file is saved under the folder named after the version; path is set to that same
        // name so the COMPLETED branch can find and move the folder.
        val saveDir = OfflineDataFiles.getDownloadDir(context) + dataSettings.versionName + OfflineDataFiles.separator
        taskResult.path = dataSettings.versionName
        // Reset before rebuilding so a repeated start command does not add totals on top of an
        // earlier run.
        requests.clear()
        taskResult.fileProgressMap.clear()
        taskResult.contentLength = 0
        for (fileInfo in dataSettings.files) {
            val tag = fileInfo.fileId
            val request = Request(baseUrl + "/" + fileInfo.fileName, saveDir + fileInfo.fileName)
            request.tag = tag
            request.priority = Priority.HIGH
            request.networkType = if (dataSettings.wifiOnly) {
                NetworkType.WIFI_ONLY
            } else {
                NetworkType.GLOBAL_OFF
            }
            request.addHeader("x-up-offline-data-auth-key", dataSettings.authKey)
            requests.add(request)
            val size = fileInfo.size
            taskResult.fileProgressMap[tag] = DownloadJob.FileProgress().apply {
                totalSize = size
                downloadedSize = 0
                isCompleted = false
            }
            // Total is the sum of declared sizes, e.g. files of 100 and 250 bytes give
            // contentLength 350.
            taskResult.contentLength += size
        }

        // 既存のダウンロードを削除してから登録する
        val startDownloader = fetchManager
        // Every request id is deleted first, so an earlier entry with the same id does not stay in
        // Fetch when the request is enqueued again.
        for (request in startDownloader.requests) {
            startDownloader.fetch.delete(request.id)
        }
        for (request in startDownloader.requests) {
            // The observer is attached per request id, so the shared listener receives updates for
            // each enqueued download.
            startDownloader.fetch.attachFetchObserversForDownload(request.id, startDownloader.listener)
            startDownloader.fetch.enqueue(request)
        }

        return START_STICKY
    }

    override fun stopService(name: Intent?): Boolean {
        // Any exception from unregistering, e.g. a receiver that is not registered, is ignored so
        // the service still stops.
        try {
            notificationManager.context.unregisterReceiver(notificationManager.broadcastReceiver)
        } catch (e: Exception) {
        }
        return super.stopService(name)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, DownloadOfflineDataService::class.java)
    }

    class DownloadResultListener(private val service: DownloadOfflineDataService) : DownloadListener {

        override fun onDownloadResult(downloadTaskResult: DownloadJob) {
            val status = downloadTaskResult.fetchStatus
            // ADDED updates are neither broadcast nor shown; every other status is broadcast
            // before the per-status handling below, CANCELLED included.
            if (status == Status.ADDED) {
                // 追加時は何もしない
            } else {
                // ダウンロードに関する基本情報を送信
                val helper = service.broadcastHelper
                val intent = Intent("com.sysazo.offlinedata2.filter.DOWNLOAD_INFO")
                    .setPackage(helper.context.packageName)
                intent.putExtra(DownloadResultExtra.EXTRA_RESULT, DownloadResultExtra(downloadTaskResult))
                helper.context.sendBroadcast(intent)
                when (status) {
                    Status.COMPLETED -> {
                        Toast.makeText(service.baseContext, StringResources.offline_data_toast_complete, Toast.LENGTH_LONG).show()

                        service.notificationManager.updateNotification(downloadTaskResult)
                        CompletedDataCleaner(service)
                        // 完了データ削除フラグをリセットする
                        service.putPrefBoolean(
                            "pref_offline_data",
                            "clear_completed_data",
                            false
                        )

                        val completePath = OfflineDataFiles.getCompletedDir(service)
                        val dlPath = OfflineDataFiles.getDownloadDir(service) + downloadTaskResult.path
                        val completedFolder = File(completePath)
                        if (!completedFolder.exists()) {
                            completedFolder.mkdirs()
                        }
                        val downloadTaskFolderDir = File(dlPath)
                        completedFolder.let {
                            // Moves the version folder under the same name, e.g. path "v2" goes
                            // from download dir + "v2" to completed dir + "v2".
                            downloadTaskFolderDir.renameTo(File(OfflineDataFiles.getCompletedDir(service) + downloadTaskResult.path))
                        }

                        // ダウンロード情報を削除する
                        try {
                            // A failure while clearing Fetch records is ignored so the service
                            // still reaches stopSelf.
                            service.fetchManager.fetch.removeAll()
                        } catch (e: Exception) {
                        }
                        service.stopSelf()
                    }
                    // Failed and deleted downloads end the service after the final notification
                    // update; any other status only refreshes the notification.
                    Status.FAILED -> {
                        service.notificationManager.updateNotification(downloadTaskResult)
                        service.stopSelf()
                    }
                    Status.CANCELLED -> {
                        // ここでは何もしない
                    }
                    Status.DELETED -> {
                        service.notificationManager.updateNotification(downloadTaskResult)
                        service.stopSelf()
                    }
                    else -> {
                        service.notificationManager.updateNotification(downloadTaskResult)
                    }
                }
            }
        }
    }
}
