/*
 * Turns notification button broadcasts into service actions: an extra of 1 stops
 * DownloadOfflineDataService, while -1 or a missing extra does nothing.
 */
package com.sysazo.offlinedata2.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sysazo.offlinedata2.DownloadOfflineDataService

internal class DownloadOfflineDataNotificationManagerBroadcastReceiver(
    private val manager: DownloadOfflineDataNotificationManager
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let { intent ->
            intent.getIntExtra(".extra.ACTION_TYPE", -1)
                .takeIf { it != -1 }
                ?.let {
                    manager.fetch.isClosed
                    // 1: cancel action
                    if (it == 1 && context != null) {
                        // Cancel is carried out by stopping the whole download service.
                        context.stopService(DownloadOfflineDataService.createIntent(context))
                    }
                }
        }
    }
}
