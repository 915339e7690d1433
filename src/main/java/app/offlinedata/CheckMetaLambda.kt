package app.offlinedata

import kotlinx.coroutines.CoroutineScope
import offlineevent.OfflineDataCheckEvent

class CheckMetaLambda(
    private val manager: OfflineDataDownloadManager,
) {

    /**
     * Loads the request info from the offline data meta (a remote setting) again, then recomputes
     * the manager's download state.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        manager.updateOfflineDataCheckEvent(OfflineDataCheckEvent.LOAD_REQUEST_INFO)
    }
}
