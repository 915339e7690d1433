package com.sysazo.offlinedata2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.resources.DownloadStatus

/**
 * The download service's broadcasts. While the service runs, runningCheckReceiver is registered
 * for "com.sysazo.offlinedata2.filter.FILTER_RUNNING_CHECK", so a local sendBroadcast of that
 * action returns true exactly while the service is alive. Status broadcasts go to this app only.
 */
class DownloadOfflineDataBroadcastHelper(val context: Context) {

    val broadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    /** Being registered is its whole answer; it does nothing with the broadcast. */
    val runningCheckReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    fun sendDownloadStatus(status: DownloadStatus) {
        val intent = Intent("com.sysazo.offlinedata2.filter.DOWNLOAD_STATUS")
            .setPackage(context.packageName)
            .putExtra(EXTRA_STATUS, status.name)
        context.sendBroadcast(intent)
    }

    companion object {
        const val EXTRA_STATUS = "com.sysazo.offlinedata2.extra.DOWNLOAD_STATUS"
    }
}
