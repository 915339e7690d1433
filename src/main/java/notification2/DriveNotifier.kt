package notification2

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.bike.badge.BitmapHelper
import app.util8.toCalendar
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.local.bike.data.notification.LargeIconTypes
import com.sysazo.local.bike.data.notification.NotificationPriorities
import com.sysazo.local.bike.reciever.NotificationTimerReceiver
import java.util.Calendar
import java.util.Date

class DriveNotifier(
    private val channel: DriveNotificationChannel,
    private val notifyId: Int,
    private val title: String,
    private val message: String,
    private val deviceTagUrl: String,
    private val priority: NotificationPriorities = NotificationPriorities.MID,
    private val largeIcon: LargeIconTypes? = null,
    private val bigPicture: Bitmap? = null,
) {
    companion object {
        private const val PENDING_INTENT_REQUEST_CODE = 0
    }

    /**
     * Both fields are null until show runs; postNotification reads them, and both are replaced on
     * each later show call.
     */
    private var notificationManager: NotificationManager? = null
    private var notification: Notification? = null

    fun show(context: Context) {
        val url = if (deviceTagUrl.startsWith("launchexample://bike")) {
            deviceTagUrl
        } else {
            "launchexample://bike/$deviceTagUrl"
        }
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        val pendingIntent = PendingIntent.getActivity(
            context,
            PENDING_INTENT_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )

        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(context, context.getString(channel.id))
            .setTicker(title)
            .setContentTitle(title)
            .setContentText(message)
            .setWhen(Calendar.getInstance().timeInMillis)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
            // status bar icon resource
            .setSmallIcon(2131231235)
            .setPriority(priority.priority)
            .setContentIntent(pendingIntent)

        // An icon type without a resource falls back to the launcher icon drawn into a bitmap; if
        // neither yields a bitmap, no large icon is set.
        if (largeIcon != null) {
            val bitmap = largeIcon.iconRes?.let {
                BitmapFactory.decodeResource(context.resources, it)
            } ?: BitmapHelper.drawableToBitmap(
                ContextCompat.getDrawable(context, R.mipmap.ic_launcher)
            )
            if (bitmap != null) {
                builder.setLargeIcon(bitmap)
            }
        }

        if (bigPicture != null) {
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bigPicture)
                    .bigLargeIcon(null as Bitmap?)
            )
        }

        notification = builder.build()
    }

    fun postNotification() {
        // Returns quietly if show has not built a notification yet. Posting again with the same
        // notifyId replaces the notification already shown.
        val n = notification ?: return
        notificationManager?.notify(notifyId, n)
    }

    /**
     * requestCode keeps PendingIntents apart. Two calls with the same code and an equal Intent
     * target the same broadcast, and AlarmManager.set then replaces the earlier alarm. Enum values
     * travel as their keys, and the large icon and big picture extras are added only when present.
     */
    fun scheduleNotification(context: Context, date: Date, requestCode: Int) {
        val intent = Intent(context, NotificationTimerReceiver::class.java).apply {
            putExtra("NOTIFICATION_CHANNEL_ID", context.getString(channel.id))
            putExtra("NOTIFICATION_NOTIFY_ID", notifyId)
            putExtra("NOTIFICATION_TITLE", title)
            putExtra("NOTIFICATION_MESSAGE", message)
            putExtra("NOTIFICATION_DEVICE_TAG_URL", deviceTagUrl)
            putExtra("NOTIFICATION_PRIORITY_KEY", priority.key)
            largeIcon?.key?.let { putExtra("NOTIFICATION_LARGE_ICON_KEY", it) }
            if (bigPicture != null) {
                putExtra("NOTIFICATION_BIG_PICTURE", bigPicture)
            }
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP counts from wall-clock time and can wake the device. Since API 19, set is
        // inexact, so delivery may come after the given time.
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            date.toCalendar().timeInMillis,
            pendingIntent,
        )
    }
}
