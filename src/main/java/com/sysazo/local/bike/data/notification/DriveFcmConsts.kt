/*
 * Lists the key names under which a push notification's URLs, large icon, priority, title, message
 * and big picture are passed.
 */
package com.sysazo.local.bike.data.notification

/**
 * 定数群
 */
class DriveFcmConsts {

    companion object {
        /* プッシュ通知用 */

        // Firebaseプッシュ通知用のURL
        const val EXTRA_FCM_URL = "firebaseUrl"
        const val EXTRA_LARGE_ICON = "large_icon"
        const val EXTRA_PRIORITY = "priority"
        const val EXTRA_TITLE = "title"
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_BIG_PICTURE_URL = "big_picture_url"
        const val EXTRA_URL = "url"
    }
}
