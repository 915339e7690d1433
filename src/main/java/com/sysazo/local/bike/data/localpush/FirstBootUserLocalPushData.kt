/*
 * Holds the title, message, weekday, tag name and optional tag key-value settings for one local
 * push notification.
 */
package com.sysazo.local.bike.data.localpush

data class FirstBootUserLocalPushData(
    /** プッシュ通知のタイトル */
    val title: String,
    /** プッシュ通知のメッセージ */
    val message: String,
    /** プッシュ通知を送信する曜日 */
    val dayOfTheWeek: Int,
    /** タグ名 */
    val deviceTag: String,
    /** プッシュ通知条件のタグ設定項目 */
    val deviceTagParams: List<DeviceTagParam>?
)
