/*
 * Adds up highway mileage for an off-peak campaign and, once a distance target is reached, records
 * completion and shows a notification. The campaign rules are parsed once from remote config when
 * the tracker is built. Each accumulateMileage call measures from the position kept by the
 * previous call. A segment counts only when the campaign is valid, the road is a highway, the hour
 * is inside the campaign window and the user has entered. The running total and the flags are
 * stored in shared preferences, so they outlast any one tracker instance.
 */
package app.campaign

import android.content.Context
import app.carlocation.RoadType
import app.guidepoint.CurrentLocation
import app.remoteconfig.RemoteConfigManager2
import app.settings.AppPrefs
import app.util8.CalendarFactory
import app.util8.getPrefBoolean
import app.util8.getPrefLong
import app.util8.putPrefBoolean
import app.util8.putPrefLong
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.data.campaign.OffPeekCampaign
import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.local.bike.data.notification.NotificationPriorities
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import notification2.DriveNotifier
import java.util.Calendar
import java.util.Date

/**
 * オフピークキャンペーンの達成判定をします.
 */
class OffPeekCampaignTracker(
    private val appSettingPref: AppPrefs,
) {
    /**
     * オフピークのキャンペーン.
     */
    private val campaign: OffPeekCampaign

    /**
     * The remote config value is read only here, so later config changes are not seen by this
     * instance.
     */
    init {
        val json = RemoteConfigManager2.getInstance()
            .getString(RemoteConfigKey.CAMPAIGN_OFF_PEEK.key)
        campaign = OffPeekCampaign.fromJson(json)
    }

    /**
     * 次回呼び出し時のために現在スポットを保持しておきます.
     */
    private var lastLocation: NTGeoLocation? = null

    /**
     * オフピークキャンペーンの走行距離を計測します.
     * このメソッドを呼んだタイミングで現在スポットの更新も行います.
     *
     * @param current 現在スポット.
     * @param context 通知表示に使うコンテキスト.
     */
    fun accumulateMileage(current: CurrentLocation?, context: Context?) {
        // A null location returns before lastLocation is updated, so the next segment is measured
        // from the last non-null position.
        if (current == null) return

        // The first call has no previous point, so it only stores the location.
        if (lastLocation != null) {
            // Each return@run leaves only this block, so lastLocation is still updated at the end
            // even when a segment is rejected.
            run {
                // キャンペーン日数でなければ計測を停止する
                if (!campaign.isValid()) return@run

                // CurrentLocation の道路タイプが高速道路以外は無視.
                if (current.roadType != RoadType.HIGHWAY) return@run

                // A start or end time that does not parse as a whole hour stops counting for this
                // call.
                val startHour = campaign.startTime.toIntOrNull() ?: return@run
                val endHour = campaign.endTime.toIntOrNull() ?: return@run

                val calendar = CalendarFactory.create(Date())
                // The window includes the start hour and excludes the end hour, and it may wrap
                // past midnight: with 9 and 17, hours 9 to 16 count; with 22 and 6, hours 22, 23
                // and 0 to 5 count. Equal start and end make every hour count.
                val currentHour = calendar[Calendar.HOUR_OF_DAY]
                // スタート時間からエンド時間の間であれば集計する.
                if (if (startHour < endHour) startHour <= currentHour && currentHour < endHour else startHour <= currentHour || currentHour < endHour) {

                    val prefContext = appSettingPref.context
                    // 参加してなければ無視.
                    val isOffpeekCampaignEntry = getPrefBoolean(
                        prefContext,
                        "app_info_v7",
                        "PREF_KEY_OFF_PEEK_CAMPAIGN_ENTRY_2023_summer",
                        false
                    )
                    if (!isOffpeekCampaignEntry) return@run

                    // 直前の位置と現在位置の距離 (メートル)
                    val distance = NTLocationUtil.getDistance(lastLocation, current.getLocation())
                    // 1000m を超える移動は加算しない
                    val waittime = 1000
                    // A segment over 1000 m is dropped rather than capped, while lastLocation
                    // still moves on. A 1200 m jump adds nothing, and the next segment starts from
                    // the new point.
                    if (distance <= waittime) {
                        // カウントアップ
                        val diff: Long = getPrefLong(
                            prefContext,
                            "app_info_v7",
                            "PREF_KEY_CAMPAIGN_MILEAGE_2023_summer",
                            0L
                        ) + distance
                        // 距離を保存
                        putPrefLong(
                            prefContext,
                            "app_info_v7",
                            "PREF_KEY_CAMPAIGN_MILEAGE_2023_summer", diff
                        )

                        // 達成していれば通知する
                        if (diff >= campaign.distance) {
                            // すでに達成済ならスキップ.
                            val isAchieved = getPrefBoolean(
                                prefContext,
                                "app_info_v7",
                                "PREF_KEY_IS_CAMPAIGN_ACHIEVED_2023_summer", false
                            )
                            // After the first achievement, mileage keeps adding up, but the flags
                            // are not set again and no new notification is shown.
                            if (isAchieved) return@run
                            // キャンペーン達成のダイアログ表示フラグを有効に.
                            putPrefBoolean(
                                prefContext,
                                "app_info_v7",
                                "PREF_KEY_IS_CAMPAIGN_ACHIEVED_2023_summer", true
                            )
                            putPrefBoolean(
                                prefContext,
                                "app_info_v7",
                                "PREF_KEY_IS_SHOWN_CAMPAIGN_DIALOG_2023_summer", true
                            )

                            // The flags are written before this point, so a null context still
                            // records the achievement and the dialog flag but shows no
                            // notification.
                            context?.also {
                                val dm = DriveNotifier(
                                    DriveNotificationChannel.NOTICE,
                                    8888,
                                    campaign.completeTitle,
                                    campaign.completeMessage,
                                    "device:showoffpeekpage?url=${campaign.completeUrl}",
                                    NotificationPriorities.MAX
                                )
                                dm.show(it)
                                dm.postNotification()
                            }
                        }
                    }
                }
            }
        }

        lastLocation = current.getLocation()
    }
}
