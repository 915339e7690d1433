/*
 * Turns a text key into one of three priority levels, using MID for anything it does not
 * recognise.
 */
package com.sysazo.local.bike.data.notification

import android.app.Notification
import android.text.TextUtils

/**
 * プッシュ通知の優先順位
 */
enum class NotificationPriorities(val key: String, val priority: Int) {
    MIN("min", Notification.PRIORITY_MIN),
    /**
     * MID maps to PRIORITY_LOW, so null, empty or unknown keys, such as Max in another case, end
     * up at low priority.
     */
    MID("mid", Notification.PRIORITY_LOW),
    MAX("max", Notification.PRIORITY_MAX);

    companion object {
        /**
         * キーから優先順位を取得する
         */
        fun getPriorityForKey(key: String?): NotificationPriorities {
            if (TextUtils.isEmpty(key)) {
                return MID
            }

            values().forEach {
                if (TextUtils.equals(it.key, key)) {
                    return it
                }
            }

            return MID
        }
    }
}
