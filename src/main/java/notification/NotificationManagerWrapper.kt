package notification

import android.app.NotificationManager
import android.content.Context

/**
 * Holds the system NotificationManager of the given context.
 */
class NotificationManagerWrapper(context: Context) {
    val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
