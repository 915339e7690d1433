/*
 * Handles a start request by probing the download service. If it answers, STARTED only shows a
 * toast; if not, START builds the settings and launches the service.
 */
package app.offlinedata

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import offlineevent.DownloadServiceEvent

class StartServiceLambda(
    private val manager: OfflineDataDownloadManager,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val context = manager.appContext
        // The running check is only received while the download service is alive.
        val workingCheckIntent = Intent("com.sysazo.offlinedata2.filter.FILTER_RUNNING_CHECK")
        // True only while a receiver registered by the running service matches the intent.
        val checkSucceeded =
            LocalBroadcastManager.getInstance(context).sendBroadcast(workingCheckIntent)
        if (checkSucceeded) {
            manager.updateDownloadServiceEvent(DownloadServiceEvent.STARTED)
        } else {
            manager.updateDownloadServiceEvent(DownloadServiceEvent.START)
        }
    }
}
