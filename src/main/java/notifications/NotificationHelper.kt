package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.notification.DriveNotificationChannel

/**
 * Builds the travel log service's notifications (DorveRenService), on the TRAVEL_LOG channel.
 */
object NotificationHelper {

    /** Which state of the travel log the notification shows. */
    enum class Type(val textResId: Int) {
        /** The log is recording. */
        TRAVEL_LOG_RUNNING(R.string.notification_dorveren_logging_text),

        /** The log is paused. */
        TRAVEL_LOG_STOP(R.string.notification_dorveren_pause_text)
    }

    /**
     * Only builds the notification; posting it (startForeground or notify) is left to the caller.
     * A tap opens the app.
     */
    fun createNotification(context: Context, type: Type): Notification {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val pendingIntent = launchIntent?.let {
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
        return NotificationCompat.Builder(context, context.getString(DriveNotificationChannel.TRAVEL_LOG.id))
            .setTicker(context.getString(R.string.notification_dorveren_ticker))
            .setContentTitle(context.getString(R.string.notification_channel_name_travel_log))
            .setContentText(context.getString(type.textResId))
            .setSmallIcon(R.drawable.vector_travel_log_rec)
            .setOngoing(type == Type.TRAVEL_LOG_RUNNING)
            .setContentIntent(pendingIntent)
            .build()
    }
}
