/*
 * Receives broadcasts for two actions and ignores any other. Both pass work to the coroutine scope
 * of OfflineDataDownloadManager. A status broadcast only posts the download-state check event. An
 * info broadcast first reads a DownloadResultExtra from the intent and emits it on the manager's
 * info flow, then posts the same event.
 */
package com.sysazo.offlinedata2.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.sysazo.offlinedata2.DownloadResultExtra
import kotlinx.coroutines.launch
import offlinedata.DownloadIntentExtras
import app.offlinedata.OfflineDataDownloadManager
import offlineevent.OfflineDataCheckEvent

/**
 * オフラインデータのダウンロード状態を更新・通知する [BroadcastReceiver]
 */
class DownloadStatusReceiver(
    private val useCase: OfflineDataDownloadManager,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when {
            TextUtils.equals(
                intent.action, "com.sysazo.offlinedata2.filter.DOWNLOAD_STATUS"
            ) -> useCase.applicationScope?.launch {
                useCase.updateOfflineDataCheckEvent(OfflineDataCheckEvent.UPDATE_DOWNLOAD_STATE)
            }
            TextUtils.equals(
                intent.action, "com.sysazo.offlinedata2.filter.DOWNLOAD_INFO"
            ) -> {
                // API 33 and above reads the extra through the DownloadIntentExtras helper; older
                // versions use the deprecated untyped getter with a safe cast, so a wrong type
                // becomes null, and a null result returns before any coroutine is launched.
                val downloadInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    DownloadIntentExtras.getDownloadInfo(intent) as DownloadResultExtra?
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("com.sysazo.offlinedata2.extra.DOWNLOAD_INFO") as? DownloadResultExtra
                } ?: return
                useCase.applicationScope?.launch {
                    // The info is emitted first, in the same coroutine, so the state event is
                    // posted only after emit returns.
                    useCase._offlineDataDownloadInfoFlow.emit(downloadInfo)
                    useCase.updateOfflineDataCheckEvent(OfflineDataCheckEvent.UPDATE_DOWNLOAD_STATE)
                }
            }
        }
    }
}
