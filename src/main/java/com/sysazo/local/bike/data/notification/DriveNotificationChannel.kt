/*
 * Defines the app's notification channels and builds the Android NotificationChannel objects for
 * them. Each entry holds string resource ids for the channel id and name, an importance level and
 * an enabled flag. Each entry also overrides init to place the channel in a
 * DriveNotificationChannelGroup and set vibration. initChannels resolves the resources through a
 * Context, constructs each enabled channel and passes it through init. findById goes the other
 * way, from a channel id string back to its entry. All ten entries pass enabled as true, so
 * initChannels yields ten channels in declaration order.
 */
package com.sysazo.local.bike.data.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.res3.StringIds

/**
 * 通知チャンネル
 */
enum class DriveNotificationChannel(val id: Int,
                                    val nameResId: Int,
                                    val importance: Int,
                                    val enabled: Boolean) : IDriveNotificationChannel {

    /**
     * id is a string resource id, not the channel id itself; the channel id is the text it
     * resolves to, which is what both initChannels and findById use.
     */
    NOTICE(StringIds.notification_channel_id_notice,
            StringIds.notification_channel_name_notice,
            NotificationManager.IMPORTANCE_DEFAULT, true) {
        // NOTICE is the only entry placed in the NOTICE group; every other entry joins IN_APP.
        // Android keeps the importance and vibration a channel had when first created, so edits
        // here only take effect where that channel does not exist yet.
        override fun init(channel: NotificationChannel): NotificationChannel {
            channel.group = DriveNotificationChannelGroup.NOTICE.groupId
            channel.enableVibration(false)
            return channel
        }
    },
    BACKGROUND_NAVI(StringIds.notification_channel_id_navi,
            StringIds.notification_channel_name_background_navi,
            NotificationManager.IMPORTANCE_LOW, true) {
        override fun init(channel: NotificationChannel): NotificationChannel {
            channel.group = DriveNotificationChannelGroup.IN_APP.groupId
            channel.enableVibration(false)
            return channel
        }
    },
    GROUP_DRIVE_LIMIT(StringIds.notification_channel_id_group_drive_limit,
        StringIds.notification_channel_name_group_drive_limit,
        NotificationManager.IMPORTANCE_LOW, true) {
        override fun init(channel: NotificationChannel): NotificationChannel {
            channel.group = DriveNotificationChannelGroup.IN_APP.groupId
            channel.enableVibration(false)
            return channel
        }
    },
    SPOT_MILEAGE(StringIds.notification_channel_id_spot_mileage,
        StringIds.notification_channel_name_spot_mileage,
        NotificationManager.IMPORTANCE_LOW, true) {
        override fun init(channel: NotificationChannel): NotificationChannel {
            channel.group = DriveNotificationChannelGroup.IN_APP.groupId
            channel.enableVibration(false)
            return channel
        }
    },
    EXPIRATION_DATE_LIMIT(StringIds.notification_channel_id_expiration_date_limit,
        StringIds.notification_channel_name_expiration_date_limit,
        NotificationManager.IMPORTANCE_LOW, true) {
        override fun init(channel: NotificationChannel): NotificationChannel {
            channel.group = DriveNotificationChannelGroup.IN_APP.groupId
            channel.enableVibration(false)
            return channel
        }
    },
    TRAVEL_RALLY_COMPLETE(StringIds.notification_channel_id_travel_rally_complete,
        StringIds.notification_channel_name_travel_stamp_rally,
        NotificationManager.IMPORTANCE_LOW, true) {
        override fun init(channel: NotificationChannel): NotificationChannel {
            channel.group = DriveNotificationChannelGroup.IN_APP.groupId
            // TRAVEL_RALLY_COMPLETE and EXPERIMENTAL are the two entries that switch vibration on;
            // every other entry disables it.
            channel.enableVibration(true)
            return channel
        }
    },
    TRAVEL_LOG(StringIds.notification_channel_id_travel_log,
        StringIds.notification_channel_name_travel_log,
        NotificationManager.IMPORTANCE_LOW, true) {
        override fun init(channel: NotificationChannel): NotificationChannel {
            channel.group = DriveNotificationChannelGroup.IN_APP.groupId
            channel.enableVibration(false)
            return channel
        }
    },
    /**
     * ANDROID_AUTO is the only channel at IMPORTANCE_HIGH; NOTICE and EXPERIMENTAL use
     * IMPORTANCE_DEFAULT and the rest IMPORTANCE_LOW.
     */
    ANDROID_AUTO(StringIds.notification_channel_id_android_auto,
            StringIds.notification_channel_name_android_auto,
            NotificationManager.IMPORTANCE_HIGH, true) {
        override fun init(channel: NotificationChannel): NotificationChannel {
            channel.group = DriveNotificationChannelGroup.IN_APP.groupId
            channel.enableVibration(false)
            return channel
        }
    },

    EXPERIMENTAL(StringIds.notification_channel_id_experimental,
            StringIds.notification_channel_name_experimental,
            NotificationManager.IMPORTANCE_DEFAULT, true) {
        override fun init(channel: NotificationChannel): NotificationChannel {
            channel.group = DriveNotificationChannelGroup.IN_APP.groupId
            channel.enableVibration(true)
            return channel
        }
    },

    OFFLINE_DATA_DOWNLOAD(StringIds.notification_channel_id_offline_data_download,
        StringIds.notification_channel_name_offline_data_download,
        NotificationManager.IMPORTANCE_LOW, true) {
        override fun init(channel: NotificationChannel): NotificationChannel {
            channel.group = DriveNotificationChannelGroup.IN_APP.groupId
            channel.enableVibration(false)
            return channel
        }
    };

    companion object {
        /**
         * Resolves each entry's id resource and compares the text exactly, case included,
         * returning the first match in declaration order. An id not declared here gives null.
         */
        fun findById(id: String, context: Context): DriveNotificationChannel? {
            values().forEach {
                if (context.getString(it.id) == id) {
                    return it
                }
            }
            return null
        }

        /**
         * @return 生成すべき通知チャンネルのリスト
         */
        fun initChannels(context: Context): List<NotificationChannel> {
            val notificationChannelList = ArrayList<NotificationChannel>()
            values().forEach { notificationChannel ->
                // 初期化が有効
                if (notificationChannel.enabled) {
                    // init receives the freshly built channel and returns that same object, so
                    // each entry's group and vibration settings are applied before it is added to
                    // the list.
                    val channel = notificationChannel.init(
                            NotificationChannel(context.getString(notificationChannel.id),
                                    context.getString(notificationChannel.nameResId),
                                    notificationChannel.importance))
                    notificationChannelList.add(channel)
                }
            }
            // The list is only built here; registering the channels with NotificationManager is
            // left to the caller. Names come from the Context's resources, so they follow the
            // locale at the time of the call.
            return notificationChannelList
        }
    }
}
