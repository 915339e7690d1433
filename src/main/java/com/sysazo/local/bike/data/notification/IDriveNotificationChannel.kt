/*
 * Declares init, which configures a given NotificationChannel and returns it.
 */
package com.sysazo.local.bike.data.notification

import android.app.NotificationChannel

/**
 * 通知チャンネルのインターフェース
 */
interface IDriveNotificationChannel {
    fun init(channel: NotificationChannel): NotificationChannel
}
