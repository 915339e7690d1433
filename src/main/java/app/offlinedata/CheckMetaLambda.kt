package app.offlinedata

import kotlinx.coroutines.CoroutineScope
import offlineevent.OfflineDataCheckEvent

class CheckMetaLambda(
    private val manager: OfflineDataDownloadManager,
) {

    /**
     * Only recomputes the manager's download state.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        manager.updateOfflineDataCheckEvent(OfflineDataCheckEvent.CHECK_META)
    }
}
