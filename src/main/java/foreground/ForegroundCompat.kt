package foreground

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build

/** The download notification's id; progress updates post under the same id and replace it. */
private const val FOREGROUND_NOTIFICATION_ID = 1000

/**
 * Enters the foreground with the notification; from Android 10 on as a data-sync service.
 */
fun Service.startForegroundCompat(notification: Notification) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        startForeground(FOREGROUND_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    } else {
        startForeground(FOREGROUND_NOTIFICATION_ID, notification)
    }
}
