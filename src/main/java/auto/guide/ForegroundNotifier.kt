/*
 * Builds and cancels the one ongoing notification for DriveCarAppService, and both use the same
 * fixed id. buildNotification only returns the Notification, so the caller must post it, and
 * cancelNotification then removes whatever was posted under that id.
 */
package auto.guide

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.sysazo.auto.DriveCarAppService
import com.sysazo.local.bike.R
import notifications.NotificationBuilder

class ForegroundNotifier {

    companion object {
        private const val CHANNEL_ID = "DriveCarAppService"
        private const val NOTIFICATION_ID = 103

        fun cancelNotification(context: Context) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // cancel(id) with no tag matches only a notification that was posted with a null tag.
            manager.cancel(NOTIFICATION_ID)
        }

        fun buildNotification(context: DriveCarAppService): Notification {
            return NotificationBuilder(context, CHANNEL_ID).run {
                contentTitle = NotificationBuilder.limitLength(context.getString(R.string.app_name))
                contentText = NotificationBuilder.limitLength(context.getString(R.string.auto_is_running))
                notification.icon = 2131231235
                channelId = CHANNEL_ID
                priority = 4
                build()
            }
        }
    }
}
