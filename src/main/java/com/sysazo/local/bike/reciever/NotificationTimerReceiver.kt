/*
 * Builds and posts a drive notification from the extras of a received intent. onReceive needs a
 * channel found by id, a non-negative notify id, and a non-blank title, message and device tag
 * URL. When all are present, it creates a DriveNotifier with a priority, a large icon and an
 * optional big picture. It then calls show and postNotification in that order; if any required
 * value is missing, nothing is shown.
 */
package com.sysazo.local.bike.reciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.local.bike.data.notification.LargeIconTypes
import com.sysazo.local.bike.data.notification.NotificationPriorities

import notification2.DriveNotifier

class NotificationTimerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        // A missing channel-id extra makes the let result null, so the apply block below is
        // skipped.
        intent.getStringExtra("NOTIFICATION_CHANNEL_ID")?.let { id ->

            val channel = DriveNotificationChannel.findById(id, context)
            // -1 stands for an absent extra, and the check below rejects any negative id.
            val notifyId = intent.getIntExtra("NOTIFICATION_NOTIFY_ID", -1)
            // takeIf turns blank strings into null, so a whitespace-only title counts as missing.
            val title =
                    intent.getStringExtra("NOTIFICATION_TITLE")?.takeIf { it.isNotBlank() }
            val message =
                    intent.getStringExtra("NOTIFICATION_MESSAGE")?.takeIf { it.isNotBlank() }
            val deviceTagUrl =
                    intent.getStringExtra("NOTIFICATION_DEVICE_TAG_URL")?.takeIf { it.isNotBlank() }

            if (channel != null && notifyId >= 0 && title != null && message != null && deviceTagUrl != null) {
                // The priority and large-icon keys are optional; when their extras are absent,
                // null is passed to the lookups.
                val priority = NotificationPriorities.getPriorityForKey(
                        intent.getStringExtra(
                                "NOTIFICATION_PRIORITY_KEY"
                        )
                )
                val largeIcon = LargeIconTypes.getLargeIcon(
                        intent.getStringExtra("NOTIFICATION_LARGE_ICON_KEY")
                )
                DriveNotifier(
                    channel = channel,
                    notifyId = notifyId,
                    title = title,
                    message = message,
                    deviceTagUrl = deviceTagUrl,
                    priority = priority,
                    largeIcon = largeIcon,
                    bigPicture = intent.getParcelableExtra<Bitmap>(
                            "NOTIFICATION_BIG_PICTURE"
                    )
                )
            } else null
        }?.apply {
            // Uses the context that was checked for null at the top.
            show(context)
            postNotification()
        }
    }
}
