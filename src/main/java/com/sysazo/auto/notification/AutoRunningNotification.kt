/*
 * Builds a fixed-text, high-priority notification on the Android Auto channel announcing that the
 * car app is running. It only creates the Notification; posting it under AUTO_NOTIFICATION_ID is
 * left to the caller.
 */
package com.sysazo.auto.notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.auto.R

/**
 * Android Auto稼働中通知用クラス
 */
internal object AutoRunningNotification {
    /**
     * Differs from AutoNavigationNotification's id, so the two notifications can be shown together
     * and cancelling navigation leaves this one in place.
     */
    const val AUTO_NOTIFICATION_ID = 20221108

    /**
     * 通知を生成
     */
    fun createNotification(context: Context): Notification {
        return NotificationCompat.Builder(
            context,
            context.getString(DriveNotificationChannel.ANDROID_AUTO.id)
        )
            .setContentTitle(context.getString(R.string.auto_notification_now_running_title))
            .setContentText(context.getString(R.string.auto_notification_now_running_text))
            .setSmallIcon(R.drawable.auto_small)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
    }
}
