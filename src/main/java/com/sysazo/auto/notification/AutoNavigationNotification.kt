/*
 * Builds and posts one ongoing navigation notification for the car screen, always under the same
 * id, so each guidance update replaces the previous one and cancel removes it. notifyGuidance
 * takes the title from the target guide point's formatted name, the text from the target
 * intersection name or a caller-supplied default, and the icon from the target guide point's
 * maneuver type. createNotification assembles these into a NotificationCompat carrying a
 * CarAppExtender whose importance follows the isImportant flag.
 */
package com.sysazo.auto.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.car.app.notification.CarAppExtender
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.auto.R
import com.sysazo.auto.screen.navigation.ManeuverType
import format.GuideTextFormatter
import app.guidepoint.GuidanceInfo
import app.car.util.getIntersectionName
import helper.GuidanceHelper

/**
 * Android Auto ナビ通知用クラス
 */
object AutoNavigationNotification {

    /**
     * Shared by notifyGuidance and cancel; posting again with this id replaces the shown
     * notification instead of adding another.
     */
    private const val AUTO_NOTIFICATION_ID = 12345678

    /**
     * 通知を生成
     */
    private fun createNotification(
        context: Context,
        title: String,
        message: String,
        @DrawableRes carScreenIconResId: Int?,
        isImportant: Boolean
    ): Notification {
        // Title and text are set twice, once on the handheld builder and once in the
        // CarAppExtender, which supplies what the car screen shows; with no maneuver icon the
        // small icon falls back to auto_small.
        val builder = NotificationCompat.Builder(
            context,
            context.getString(DriveNotificationChannel.ANDROID_AUTO.id)
        )
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(carScreenIconResId ?: R.drawable.auto_small)
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_NAVIGATION)
            .extend(
                CarAppExtender.Builder()
                    .setContentTitle(title)
                    .setContentText(message)
                    .setImportance(if (isImportant) NotificationManagerCompat.IMPORTANCE_HIGH else NotificationManagerCompat.IMPORTANCE_LOW)
                    .build()
            )
            .build()
        return builder
    }

    /**
     * 通知表示をキャンセル
     */
    fun cancel(context: Context) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes only the navigation notification; AutoRunningNotification uses a different id
        // and is unaffected.
        nm.cancel(AUTO_NOTIFICATION_ID)
    }

    /**
     * 通知表示
     *
     * @param context Context
     * @param guidanceInfo [GuidanceInfo]
     * @param isImportant 通知優先順位 true=高、false=低
     * @param defaultGpName 案内地点名が取得できない場合の表示文字列
     */
    fun notifyGuidance(
        context: Context,
        guidanceInfo: GuidanceInfo,
        isImportant: Boolean,
        defaultGpName: String
    ) {
        // With no target guide point the method returns before posting, so any earlier
        // notification stays as it was.
        val title = GuidanceHelper.getTargetGuidePoint(guidanceInfo)
            ?.let { GuideTextFormatter.format(it.getGuideName(), false) } ?: return
        // 通知表示
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val content = guidanceInfo.getIntersectionName(GuidanceInfo.GuidanceTargetType.TARGET) ?: defaultGpName
        // When maneuverType is null its imageRes is null too, and createNotification then uses the
        // default small icon.
        val maneuverType = ManeuverType.fromGuidePoint(guidanceInfo.getGuidePoint(guidanceInfo.getTargetIndex(GuidanceInfo.GuidanceTargetType.TARGET))?.guidePoint)

        notificationManager.notify(
            AUTO_NOTIFICATION_ID, createNotification(
                context,
                title,
                content,
                maneuverType?.imageRes,
                isImportant
            )
        )
    }
}
