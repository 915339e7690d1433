package com.sysazo.offlinedata2.notification

import com.tonyodev.fetch2core.Reason as DownloadReason
import com.tonyodev.fetch2.Status

/**
 * What the offline-data download notification shows: the latest download result's reason and
 * Fetch status, its progress in percent, the estimated time left (-1: no estimate), the last
 * update and the content length in bytes (-1: unknown). DownloadOfflineDataNotificationManager
 * fills it from each result and builds the notification from it.
 */
internal class DownloadOfflineDataNotification {
    var reason: DownloadReason? = null
    var fetchStatus: Status = Status.NONE
    var progress: Int = 0
    var etaMillis: Long = -1L
    var lastUpdate: Long = -1L
    var contentLength: Long = -1L

    /** The buttons the notification offers; each posts its own broadcast. */
    enum class Action {
        CANCEL,
        RESUME,
    }
}
