/*
 * Handles a stop request by probing the download service. If it answers, STOP stops it; if not,
 * NO_WORKING only shows a toast.
 */
package app.offlinedata

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import offlineevent.DownloadServiceEvent

class StopServiceLambda(
    private val manager: OfflineDataDownloadManager,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val context = manager.appContext
        // The running check is only received while the download service is alive.
        val workingCheckIntent = Intent("com.sysazo.offlinedata2.filter.FILTER_RUNNING_CHECK")
        val checkSucceeded =
            LocalBroadcastManager.getInstance(context).sendBroadcast(workingCheckIntent)
        // The manager probes again before it calls stopService, so the service must still answer
        // at that point.
        if (checkSucceeded) {
            manager.updateDownloadServiceEvent(DownloadServiceEvent.STOP)
        } else {
            manager.updateDownloadServiceEvent(DownloadServiceEvent.NO_WORKING)
        }
    }
}
