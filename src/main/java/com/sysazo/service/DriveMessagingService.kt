/*
 * Turns incoming push messages into device notices, unless the user has switched notice pushes
 * off. Messages with a notification payload take their title and body from it. Data-only messages
 * read title, message, priority and large_icon from the data map. Both kinds get their link from
 * resolveUrl. When big_picture_url is set, the work goes to a BigPictureRunnable posted to the
 * main looper; otherwise showNotification builds and shows a DriveNotifier at once. onNewToken
 * writes each new registration token into the app preferences and raises a changed flag.
 */
package com.sysazo.service

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import bigpicture.BigPictureRunnable
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sysazo.local.bike.data.deviceaction.DeviceTag
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.local.bike.data.notification.LargeIconTypes
import com.sysazo.local.bike.data.notification.NotificationPriorities
import notification2.DriveNotifier
import app.util8.getPrefBoolean
import app.util8.putPrefBoolean
import app.util8.putPrefString
import app.settings.AppPrefs

class DriveMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppPrefs(this)

        //Noticeプッシュの設定が無効になっている場合は通知を行わない
        val notificationEnabled = getPrefBoolean("CONFIG_APP", "NOTIFICATION_INFO", true)
        // The setting defaults to true, so a device that never stored it still gets notices.
        if (!notificationEnabled) return

        val notification = remoteMessage.notification
        if (notification != null) {
            (remoteMessage.data["big_picture_url"] ?: "").let { largePicture ->
                val title = notification.title ?: ""
                val body = notification.body ?: ""
                // With none of the link keys present the link is empty, and showNotification then
                // treats it as a non-web link.
                val link = remoteMessage.data.resolveUrl() ?: ""
                if (largePicture.isNotEmpty()) {
                    // The runnable is posted to the main thread instead of running here. The
                    // picture URL is passed on as is, and priority and large icon stay null
                    // because this branch reads neither.
                    Handler(Looper.getMainLooper()).post(
                        BigPictureRunnable(
                            context = this,
                            bigPictureUrl = largePicture,
                            title = title,
                            messageText = body,
                            link = link,
                            priority = null,
                            largeIcon = null,
                        ),
                    )
                } else {
                    showNotification(
                        title = title,
                        messageText = body,
                        link = link,
                    )
                }
            }
        } else {
            // message notification
            (remoteMessage.data["big_picture_url"] ?: "").let { largePicture ->
                val title = remoteMessage.data["title"] ?: ""
                val messageText = remoteMessage.data["message"] ?: ""
                val link = remoteMessage.data.resolveUrl() ?: ""
                // When these keys are absent, empty strings rather than nulls reach the priority
                // and large icon lookups.
                val priority = remoteMessage.data["priority"] ?: ""
                val largeIcon = remoteMessage.data["large_icon"] ?: ""
                if (largePicture.isNotEmpty()) {
                    Handler(Looper.getMainLooper()).post(
                        BigPictureRunnable(
                            context = this,
                            title = title,
                            messageText = messageText,
                            link = link,
                            bigPictureUrl = largePicture,
                            priority = priority,
                            largeIcon = largeIcon,
                        ),
                    )
                } else {
                    showNotification(
                        title = title,
                        messageText = messageText,
                        link = link,
                        priority = priority,
                        largeIcon = largeIcon,
                    )
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        AppPrefs(this)
        // The flag is set before the token is stored. Both entries live under CONFIG_APP, with the
        // token kept as registration_id.
        putPrefBoolean("CONFIG_APP", "pref_key_notification_token_changed", true)
        AppPrefs(this)
        putPrefString("CONFIG_APP", "registration_id", token)
    }

    @Suppress("LongMethod", "LongParameterList")
    fun showNotification(
        title: String,
        messageText: String,
        link: String,
        bitmap: Bitmap? = null,
        priority: String? = null,
        largeIcon: String? = null,
    ) {
        // A link starting with http, which includes https, opens in the web view tag with the link
        // as its URL parameter. Any other link, such as the opinion detail string from resolveUrl,
        // is appended as a path under the bike scheme.
        val launchIntentUri = try {
            if (link.startsWith("http")) {
                Uri.parse(DeviceTag.NEW_WEB_VIEW.tag).buildUpon()
                    .appendQueryParameter(DeviceTagParameter.URL.parameter, link).build().toString()
            } else {
                Uri.parse("launchexample://bike/$link").toString()
            }
        } catch (e: Exception) {
            // If building the URI throws, the notice still opens the bike scheme root, with no
            // path.
            Uri.parse("launchexample://bike").toString()
        }

        // Every notice goes out on the NOTICE channel with id 100. A priority or largeIcon that is
        // null or empty is still mapped through its lookup helper.
        val notifier = DriveNotifier(
            channel = DriveNotificationChannel.NOTICE,
            notifyId = 100,
            title = title,
            message = messageText,
            deviceTagUrl = launchIntentUri,
            priority = NotificationPriorities.getPriorityForKey(priority),
            largeIcon = LargeIconTypes.getLargeIcon(largeIcon),
            bigPicture = bitmap,
        )
        notifier.show(context = baseContext)
        notifier.postNotification()
    }

    companion object {
        // Link target of the message: opinion detail page, else the given URL
        fun Map<String, String>.resolveUrl(): String? {
            // For example, data holding opinion_id=7 and url both set gives the opinion detail
            // string ending in opinion_id=7. Without opinion_id, url wins over firebaseUrl, and
            // with none of the three the result is null.
            return this["opinion_id"]?.let {
                "device:nativecontents?page=opiniondetail&opinion_id=$it"
            } ?: this["url"] ?: this["firebaseUrl"]
        }
    }
}
