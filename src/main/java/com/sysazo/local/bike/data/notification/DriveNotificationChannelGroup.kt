/*
 * Pairs each channel group's fixed id with its name resource; DriveNotificationChannel assigns
 * these ids to its channels' group field.
 */
package com.sysazo.local.bike.data.notification

import app.res3.StringIds

/**
 * 通知チャンネルグループ
 *
 */
enum class DriveNotificationChannelGroup(val groupId: String,
                                         val groupNameResId: Int) {

    NOTICE(
        "notice",
        StringIds.notification_group_name_notice
    ),
    IN_APP(
        "inapp",
        StringIds.notification_group_name_in_app
    );
}
