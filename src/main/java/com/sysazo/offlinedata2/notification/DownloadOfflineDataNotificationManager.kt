/*
 * Builds and posts the offline-data download notification from a DownloadJob snapshot, with cancel
 * and resume buttons that broadcast back into the app. initialize registers the receiver, creates
 * the channel if it is missing and allocates the shared DownloadOfflineDataNotification, so it
 * must run before updateNotification or createNotificationBuilder touches that lateinit field.
 * updateNotification copies status, progress, ETA and length from the job into that shared object.
 * createNotificationBuilder then reads it to pick the icon, title, text, progress bar, timeout and
 * actions. The result is posted under one of three ids chosen by fetch status.
 */
package com.sysazo.offlinedata2.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.StatFs
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.sysazo.offlinedata2.DownloadOfflineDataService
import com.tonyodev.fetch2.Status
import app.download2.DownloadJob
import com.tonyodev.fetch2core.Reason as DownloadReason
import offlinedata.OfflineDataFiles
import com.tonyodev.fetch2.Fetch
import app.resources.StringResources

internal class DownloadOfflineDataNotificationManager(context: DownloadOfflineDataService, val fetch: Fetch) {

    /**
     * Used both as the receiver's filter action and as the action of every button intent, so the
     * two must stay equal.
     */
    private val actionPrefix = "LOCAL_DATA_DOWNLOAD_MANAGER_ACTION_"
    val broadcastReceiver = DownloadOfflineDataNotificationManagerBroadcastReceiver(this)
    val context: Context = context.applicationContext

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Shared state written by updateNotification and read by createNotificationBuilder; only
     * initialize assigns it.
     */
    private lateinit var downloadOfflineDataNotification: DownloadOfflineDataNotification

    private var defaultIcon = 0
    private var completedIcon = 0

    /*
     * public
     */

    fun initialize(
        defaultIcon: Int,
        completedIcon: Int
    ) {
        val intentFilter = IntentFilter(actionPrefix)
        // Not exported, so only broadcasts from this app reach the receiver; the button intents
        // also name this app's package.
        ContextCompat.registerReceiver(context, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        this.defaultIcon = defaultIcon
        this.completedIcon = completedIcon

        val channelId = context.getString(StringResources.offline_data_notification_channel_id)
        val channel = notificationManager.getNotificationChannel(channelId)
        // The channel is created only when absent, so changing its settings here has no effect
        // where the channel already exists.
        if (channel == null) {
            val channelName = context.getString(StringResources.offline_data_notification_channel_name)
            val newChannel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // A one-entry zero pattern and a null sound make posts on this channel silent and
            // without a felt vibration.
            newChannel.vibrationPattern = longArrayOf(0)
            newChannel.enableVibration(true)
            newChannel.setSound(null, null)
            notificationManager.createNotificationChannel(newChannel)
        }

        this.downloadOfflineDataNotification = DownloadOfflineDataNotification()
    }

    fun updateNotification(downloadTaskResult: DownloadJob) {
        downloadOfflineDataNotification.reason = downloadTaskResult.status
        downloadOfflineDataNotification.fetchStatus = downloadTaskResult.fetchStatus
        // A finished job always shows 100. Otherwise 25,000,000 of 100,000,000 bytes gives 0.25 *
        // 100 = 25; an unknown length of -1 gives a negative value, which the progress bar later
        // clamps to 0.
        downloadOfflineDataNotification.progress = when (downloadTaskResult.isComplete()) {
            true -> 100

            false ->
                ((downloadTaskResult.getDownloadedBytes().toDouble() / downloadTaskResult.contentLength.toDouble()) * 100.0).toInt()
        }
        // A lastUpdate of zero or less yields -1, meaning no estimate. Otherwise, with 50,000,000
        // bytes left and lastUpdate 1,000,000, it gives (50,000,000 / 1,000,000) * 1000 = 50,000 ms.
        // The division truncates first, so the result is whole seconds.
        downloadOfflineDataNotification.etaMillis = when (downloadTaskResult.lastUpdate <= 0) {
            true -> -1

            false ->
                ((downloadTaskResult.contentLength - downloadTaskResult.getDownloadedBytes())
                        / downloadTaskResult.lastUpdate) * 1000
        }
        downloadOfflineDataNotification.lastUpdate = downloadTaskResult.lastUpdate
        downloadOfflineDataNotification.contentLength = downloadTaskResult.contentLength

        val builder = createNotificationBuilder()

        // In-progress states share id 1000, so each update replaces the previous one, while FAILED
        // and DELETED share 1002. Completion and failure use other ids and so do not replace the
        // in-progress notification, which instead expires through its 10-second timeout once
        // updates stop.
        val id = when (downloadOfflineDataNotification.fetchStatus) {
            Status.COMPLETED -> 1001
            Status.FAILED -> 1002
            Status.DELETED -> 1002
            else -> 1000
        }

        notificationManager.notify(
            id,
            builder.build()
        )
    }


    /*
     * private
     */

    private fun createActionPendingIntent(action: DownloadOfflineDataNotification.Action) =
        Intent(actionPrefix).apply {
            `package` = context.packageName
            putExtra(
                ".extra.ACTION_TYPE",
                when (action) {
                    // Only CANCEL carries 1; RESUME carries -1, which the receiver treats as no
                    // action.
                    DownloadOfflineDataNotification.Action.CANCEL -> 1
                    else ->  -1
                }
            )
        }.let {
            // one request code per action, so that each action keeps its own extras
            PendingIntent.getBroadcast(
                context,
                10000 + action.ordinal,
                it,
                PendingIntent.FLAG_IMMUTABLE
            )
        }

    /**
     * Every choice below comes from the shared notification state and the two icons set by
     * initialize; nothing is posted here.
     */
    fun createNotificationBuilder(): NotificationCompat.Builder {
        val launchIntent = Intent(Intent.ACTION_MAIN).apply {
            // The activity is started by class name, so renaming or moving it breaks tapping the
            // notification without any compile error.
            setClassName(context.packageName, "com.sysazo.local.bike.activity.MainActivity")
        }
        val contentPendingIntent = PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(
            context,
            context.getString(StringResources.offline_data_notification_channel_id)
        ).apply {
            setContentInfo(null)
            setProgress(0, 0, false)
            setContentTitle(null)
            setContentText(null)
            setContentIntent(contentPendingIntent)

            setVibrate(longArrayOf(0))
            // No default sound, vibration or lights, matching the silent channel.
            setDefaults(0)

            // 360 days
            setTimeoutAfter(31104000000L)

            // Only COMPLETED uses the completed icon; every other state, including FAILED, uses
            // the default one.
            setSmallIcon(
                if (downloadOfflineDataNotification.fetchStatus == Status.COMPLETED) completedIcon else defaultIcon
            )
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
        }

        // FAILED and DELETED show the same failed title.
        val title =
            when (downloadOfflineDataNotification.fetchStatus) {
                Status.COMPLETED -> context.getString(StringResources.offline_data_notification_title_complete)
                Status.FAILED -> context.getString(StringResources.offline_data_notification_title_failed)
                Status.DELETED -> context.getString(StringResources.offline_data_notification_title_failed)
                else -> context.getString(StringResources.offline_data_notification_title_default)
            }

        builder.setContentTitle(title)

        val contentLength = downloadOfflineDataNotification.contentLength

        // free bytes in the external files directory, -1 when it cannot be read
        var availableBytes = -1L
        // Any exception here leaves availableBytes at -1.
        try {
            val externalFilesDir = context.getExternalFilesDir(null)
            val statFs = StatFs(externalFilesDir?.path)
            availableBytes = statFs.blockSizeLong * statFs.availableBlocksLong
        } catch (e: Exception) {
        }

        // With -1 free bytes, any known length of 0 or more counts as exceeded; with 1,500,000,000
        // bytes free, a 2,000,000,000-byte file also does.
        val sizeExceeded  =
            contentLength > availableBytes
        // The size warning applies only to FAILED jobs.
        val sizeWarningText =
            when ((downloadOfflineDataNotification.fetchStatus == Status.FAILED) && sizeExceeded) {
                true -> context.getString(StringResources.offline_data_notification_subtitle_warning_size)

                else -> null
            }

        // The first matching branch wins: size warning, then no text for FAILED or DELETED, then
        // completed text, then waiting-on-network text, and finally ETA text.
        builder.setContentText(
            when {

                sizeWarningText != null -> sizeWarningText

                downloadOfflineDataNotification.fetchStatus == Status.FAILED -> null

                downloadOfflineDataNotification.fetchStatus == Status.DELETED -> null

                downloadOfflineDataNotification.fetchStatus == Status.COMPLETED -> {
                        context.getString(StringResources.offline_data_notification_subtitle_completed)
                }

                downloadOfflineDataNotification.reason == DownloadReason.DOWNLOAD_WAITING_ON_NETWORK ->
                    context.getString(StringResources.offline_data_notification_subtitle_wait_wifi)

                else -> {
                    val eta = downloadOfflineDataNotification.etaMillis

                    // A negative ETA means no rate is known yet. While DOWNLOADING this shows the
                    // preload text, and in any other state, such as QUEUED or PAUSED, it shows the
                    // wait text.
                    when ((eta < 0) && (downloadOfflineDataNotification.fetchStatus == Status.DOWNLOADING)) {
                        true ->
                            context.getString(StringResources.offline_data_notification_subtitle_preload)
                        else ->
                            when (eta < 0) {
                                true -> context.getString(StringResources.offline_data_notification_subtitle_wait)
                                else -> OfflineDataFiles.formatEta(context, eta)

                            }
                    }
                }
            }
        )

        when {
            // Terminal states drop the bar and let a tap dismiss the notification.
            downloadOfflineDataNotification.fetchStatus == Status.FAILED ||
                    downloadOfflineDataNotification.fetchStatus == Status.COMPLETED ||
                    downloadOfflineDataNotification.fetchStatus == Status.DELETED -> {
                builder.setProgress(0, 0, false)
                builder.setAutoCancel(true)
            }
            else -> {
                // An unknown length of -1 gives an indeterminate bar with max 0; otherwise max is
                // 100, and a negative progress is clamped to 0.
                builder.setProgress(
                    when (downloadOfflineDataNotification.contentLength) {
                        -1L -> 0
                        else -> 100
                    },
                    when {
                        downloadOfflineDataNotification.progress < 0 -> 0
                        else -> downloadOfflineDataNotification.progress
                    },
                    (downloadOfflineDataNotification.contentLength == -1L)
                )
            }
        }

        // Active and paused states get a 10-second timeout in place of the 360 days set above, so
        // the notification disappears unless updates keep reposting it. Other states get no
        // buttons.
        when (downloadOfflineDataNotification.fetchStatus) {
            Status.QUEUED, Status.DOWNLOADING -> {
                builder.setTimeoutAfter(10000L)

                builder.addAction(
                    0,
                    context.getString(StringResources.offline_data_notification_action_cancel),
                    createActionPendingIntent(
                        DownloadOfflineDataNotification.Action.CANCEL
                    )
                )
            }

            Status.PAUSED -> {
                builder.setTimeoutAfter(10000L)

                // Paused offers resume before cancel.
                builder.addAction(
                    0,
                    context.getString(StringResources.offline_data_notification_action_resume),
                    createActionPendingIntent(DownloadOfflineDataNotification.Action.RESUME)
                )
                builder.addAction(
                    0,
                    context.getString(StringResources.offline_data_notification_action_cancel),
                    createActionPendingIntent(DownloadOfflineDataNotification.Action.CANCEL)
                )
            }

            else -> {}
        }
        return builder
    }
}
