/*
 * Stores the HUD settings model and a separate notification-checked flag in one SharedPreferences
 * file, and reports the outcome through EventBusHelper. requestLoad and requestSave hand the
 * private load and save to a shared background scope, then switch to the main dispatcher and post
 * a LoadResult or SaveResult. load reads every key with a fallback default and maps the stored
 * integers back onto the setting types, while save writes the same keys from the model. Exceptions
 * are caught and turned into a TYPE_ERROR result rather than thrown to the caller, and nothing
 * orders two requests that are in flight at once.
 */
package com.sysazo.local.bike.presentation.setting.shoei.model

import android.content.Context
import android.util.Pair

import hudmodel.HlHudSettingsModel

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.util6.EventBusHelper

import app.util8.getPrefBoolean
import app.util8.getPrefInt
import app.util8.putPrefBoolean
import app.util8.putPrefInt

import xu.AfterNextGuidePointNotify
import xu.BatteryAlertNotification
import xu.BatteryStatus
import xu.CarTrackType
import xu.Clock
import xu.DisplayAngle
import xu.DisplayFrequency
import xu.DisplayState
import xu.Distance
import xu.GuidePointName
import xu.HlHudSettingsBrightness
import xu.HudShield
import xu.IntersectionNotification
import xu.PhoneNotification
import xu.SmartPhoneBatteryStatus
import xu.VicsNotification
import xu.VolumeLevelNotification

/**
 * A singleton, so every caller shares the same preference file name, key set and background scope.
 */
object HlHudSettingsDataStore {

    /**
     * [HlHudSettingsModel]を保存するSharedPreferences名称
     */
    private const val PREF_NAME = "hudSettings"

    /**
     * HUD設定の明るさに対するPreferenceキー文字列
     */
    private const val PREF_KEY_BRIGHTNESS = "brightness"

    /**
     * HUD設定のシールドに対するPreferenceキー文字列
     */
    private const val PREF_KEY_SHIELD = "shield"

    /**
     * HUD設定の表示角度に対するPreferenceキー文字列
     */
    private const val PREF_KEY_DISPLAY_ANGLE = "display_angle"

    /**
     * HUD設定の表示頻度に対するPreferenceキー文字列
     */
    private const val PREF_KEY_DISPLAY_FREQUENCY = "display_frequency"

    /**
     * HUD設定の目的地到着予想時刻に対するPreferenceキー文字列
     */
    private const val PREF_KEY_GOAL_ARRIVAL_TIME = "goal_arrival_time"

    /**
     * HUD設定の現在地から目的地までの距離に対するPreferenceキー文字列
     */
    private const val PREF_KEY_GOAL_DISTANCE = "goal_distance"

    /**
     * HUD設定の経由地到着予想時刻に対するPreferenceキー文字列
     */
    private const val PREF_KEY_VIA_ARRIVAL_TIME = "via_arrival_time"

    /**
     * HUD設定の現在地から経由地までの距離に対するPreferenceキー文字列
     */
    private const val PREF_KEY_VIA_DISTANCE = "via_distance"

    /**
     * HUD設定の次の案内地点名に対するPreferenceキー文字列
     */
    private const val PREF_KEY_NEXT_GUIDE_POINT_NAME = "next_guide_point_name"

    /**
     * HUD設定の次の次の案内地点通知に対するPreferenceキー文字列
     */
    private const val PREF_KEY_AFTER_NEXT_GUIDE_POINT_NOTIFY = "after_next_guide_point_notify"

    /**
     * HUD設定の時計に対するPreferenceキー文字列
     */
    private const val PREF_KEY_CLOCK = "CLOCK"

    /**
     * HUD設定のバッテリー表示に対するPreferenceキー文字列
     */
    private const val PREF_KEY_BATTERY_STATUS = "battery_status"

    /**
     * HUD設定のスマートフォンのバッテリー表示に対するPreferenceキー文字列
     */
    private const val PREF_KEY_SMART_PHONE_BATTERY_STATUS = "smart_phone_battery_status"

    /**
     * HUD設定の電話通知に対するPreferenceキー文字列
     */
    private const val PREF_KEY_PHONE_NOTIFICATION = "phone_notification"

    /**
     * HUD設定の交差点通知に対するPreferenceキー文字列
     */
    private const val PREF_KEY_INTERSECTION_NOTIFICATION = "intersection_notification"

    /**
     * HUD設定の交差点選択タイプに対するPreferenceキー文字列
     */
    private const val PREF_KEY_INTERSECTION_SELECT_TYPE = "intersection_select_type"

    /**
     * HUD設定のVICS通知に対するPreferenceキー文字列
     */
    private const val PREF_KEY_VICS_NOTIFICATION = "vics_notification"

    /**
     * HUD設定の電池残量低下通知に対するPreferenceキー文字列
     */
    private const val PREF_KEY_BATTERY_ALERT_NOTIFICATION = "battery_alert_notification"

    /**
     * HUD設定の音量レベル通知に対するPreferenceキー文字列
     */
    private const val PREF_KEY_VOLUME_LEVEL_NOTIFICATION = "volume_level_notification"

    /**
     * 通知設定のチェック状態に対するPreferenceキー文字列
     */
    private const val PREF_KEY_CHECKED_NOTIFICATION = "notification"

    /**
     * データ処理するためのコルーチンスコープ
     */
    private val ioScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 保存されたデータの読み込み
     */
    private fun load(context: Context): Pair<HlHudSettingsModel, Boolean> {
        // Each on/off style entry defaults to 1 when its key has never been written, and the
        // stored int goes through DisplayState.fromPrefValue. save writes the prefValue of the
        // same state under the same key, which is what is read back here.
        val goalArrivalTime = CarTrackType(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME, PREF_KEY_GOAL_ARRIVAL_TIME, 1)))
        val goalDistance = Distance(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME, PREF_KEY_GOAL_DISTANCE, 1)))
        val viaArrivalTime = CarTrackType(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME, PREF_KEY_VIA_ARRIVAL_TIME, 1)))
        val viaDistance = Distance(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME, PREF_KEY_VIA_DISTANCE, 1)))
        val nextGuide = GuidePointName(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME, PREF_KEY_NEXT_GUIDE_POINT_NAME, 1)))
        val afterNextGuide = AfterNextGuidePointNotify(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME, PREF_KEY_AFTER_NEXT_GUIDE_POINT_NOTIFY, 1)))
        val clock = Clock(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME, PREF_KEY_CLOCK, 1)))
        val batteryStatus = BatteryStatus(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME, PREF_KEY_BATTERY_STATUS, 1)))
        val smartPhoneBatteryStatus = SmartPhoneBatteryStatus(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME, PREF_KEY_SMART_PHONE_BATTERY_STATUS, 1)))
        val phoneNotification = PhoneNotification(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME, PREF_KEY_PHONE_NOTIFICATION, 1)))
        val intersectionNotification =
            IntersectionNotification(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME, PREF_KEY_INTERSECTION_NOTIFICATION, 1)))
        // NEXT_GUIDE is kept as the fallback when the stored int matches no
        // IntersectionNotificationType value; for example, a stored 7 with no matching entry
        // leaves NEXT_GUIDE in place.
        var selectiveIntersectionNotification =
            IntersectionNotification.IntersectionNotificationType.NEXT_GUIDE
        val selectiveIntersectionNotifictionType =
            getPrefInt(context, PREF_NAME, PREF_KEY_INTERSECTION_SELECT_TYPE, 0)
        // A linear search over the enum values; the first entry whose value equals the stored int
        // wins, and the loop stops there.
        for (item in IntersectionNotification.IntersectionNotificationType.values()) {
            if (item.value == selectiveIntersectionNotifictionType) {
                selectiveIntersectionNotification = item
                break
            }
        }
        // The type is assigned after construction because the constructor call above only receives
        // the display state.
        intersectionNotification.type = selectiveIntersectionNotification
        val vicsNotification = VicsNotification(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME, PREF_KEY_VICS_NOTIFICATION, 1)))
        val batteryAlertNotification = BatteryAlertNotification(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME,
            PREF_KEY_BATTERY_ALERT_NOTIFICATION, 1)))
        val volumeLevelNotification = VolumeLevelNotification(DisplayState.fromPrefValue(getPrefInt(context, PREF_NAME,
            PREF_KEY_VOLUME_LEVEL_NOTIFICATION, 1)))

        // Brightness defaults to 3 when absent, and a stored number with no matching entry falls
        // back to DEFAULT instead of failing the load.
        val brightnessValue = getPrefInt(context, PREF_NAME, PREF_KEY_BRIGHTNESS, 3)
        val brightUsItem = HlHudSettingsBrightness.values().find {
                it.value == brightnessValue
            } ?: HlHudSettingsBrightness.DEFAULT
        // The stored Int is narrowed with toByte before comparison, so only its low 8 bits count:
        // 256 becomes 0 and would match an entry whose value is 0. No match gives CLEAR.
        val shieldValue = getPrefInt(context, PREF_NAME, PREF_KEY_SHIELD, 0)
        val shieldUsItem = HudShield.values().find {
            it.value == shieldValue.toByte()
        } ?: HudShield.CLEAR
        // Same narrowing as the shield value; an unmatched angle falls back to STANDARD.
        val displayAngleValue = getPrefInt(context, PREF_NAME, PREF_KEY_DISPLAY_ANGLE, 0)
        val displayAngleUsItem = DisplayAngle.values().find {
            it.value == displayAngleValue.toByte()
        } ?: DisplayAngle.STANDARD
        // Same narrowing again; an unmatched frequency falls back to DEFAULT.
        val displayFrequencyValue = getPrefInt(context, PREF_NAME, PREF_KEY_DISPLAY_FREQUENCY, 0)
        val displayFrequencyUsItem = DisplayFrequency.values().find {
            it.value == displayFrequencyValue.toByte()
        } ?: DisplayFrequency.DEFAULT
        // The second element is the notification-checked flag, which defaults to true when it has
        // never been saved.
        return Pair.create(
            HlHudSettingsModel(
                brightness = brightUsItem,
                shield = shieldUsItem,
                displayAngle = displayAngleUsItem,
                displayFrequency = displayFrequencyUsItem,
                goalArrivalTime = goalArrivalTime,
                goalDistance = goalDistance,
                viaArrivalTime = viaArrivalTime,
                viaDistance = viaDistance,
                nextGuidePointName = nextGuide,
                afterNextGuidePointNotify = afterNextGuide,
                clock = clock,
                batteryStatus = batteryStatus,
                smartPhoneBatteryStatus = smartPhoneBatteryStatus,
                phoneNotification = phoneNotification,
                intersectionNotification = intersectionNotification,
                vicsNotification = vicsNotification,
                batteryAlertNotification = batteryAlertNotification,
                volumeLevelNotification = volumeLevelNotification),
            getPrefBoolean(context, PREF_NAME, PREF_KEY_CHECKED_NOTIFICATION, true)
        )
    }

    /**
     * 設定値を非同期で読み込み、結果をメインスレッドから通知する
     */
    @JvmStatic
    fun requestLoad(context: Context) {
        // The application context is captured so the background job does not keep the caller's
        // context, such as an Activity, referenced after it finishes.
        val appContext = context.applicationContext
        ioScope.launch {
            // runCatching turns any exception thrown while reading into null, which is the only
            // signal used below to pick the error type.
            val loaded = runCatching { load(appContext) }.getOrNull()
            // The result is posted from the main thread; subscribers therefore receive it there,
            // not on the IO thread that read the preferences.
            withContext(Dispatchers.Main.immediate) {
                // On failure the subscriber still gets a usable model: the default model from
                // createDefault paired with a checked flag of true.
                val result = loaded ?: Pair.create(HlHudSettingsModel.createDefault(), true)
                EventBusHelper.post(
                    LoadResult(
                        if (loaded == null) LoadResult.TYPE_ERROR else LoadResult.TYPE_SUCCESS,
                        result.first,
                        result.second
                    )
                )
            }
        }
    }

    /**
     * 設定値を非同期で保存し、結果をメインスレッドから通知する
     */
    @JvmStatic
    fun requestSave(context: Context, model: HlHudSettingsModel, checkedNotification: Boolean) {
        // Captured for the same reason as in requestLoad.
        val appContext = context.applicationContext
        ioScope.launch {
            // Only success or failure of save is kept; the values themselves are not read back
            // afterwards.
            val result = runCatching { save(appContext, model, checkedNotification) }
            withContext(Dispatchers.Main.immediate) {
                // The posted SaveResult carries the model and flag that were passed in, even when
                // the type is TYPE_ERROR, so a subscriber must check the type before treating them
                // as stored.
                EventBusHelper.post(
                    SaveResult(
                        if (result.isSuccess) SaveResult.TYPE_SUCCESS else SaveResult.TYPE_ERROR,
                        model,
                        checkedNotification
                    )
                )
            }
        }
    }

    /**
     * 設定値の保存
     */
    private fun save(context: Context, model: HlHudSettingsModel, checkedNotification: Boolean) {
        // Writes run one key at a time in this order; if any call throws, the later keys are
        // skipped and requestSave reports TYPE_ERROR. Brightness is already an Int, while the
        // byte-valued settings below are widened with toInt.
        putPrefInt(context, PREF_NAME, PREF_KEY_BRIGHTNESS, model.brightness.value)
        putPrefInt(context, PREF_NAME, PREF_KEY_SHIELD, model.shield.value.toInt())
        putPrefInt(context, PREF_NAME, PREF_KEY_DISPLAY_ANGLE, model.displayAngle.value.toInt())
        putPrefInt(context, PREF_NAME, PREF_KEY_DISPLAY_FREQUENCY, model.displayFrequency.value.toInt())
        // The display-state entries are fetched through getSetting by SettingKey and stored as the
        // prefValue of their state, the form load expects.
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_GOAL_ARRIVAL_TIME,
            model.getSetting(HlHudSettingsModel.SettingKey.GOAL_ARRIVAL_TIME).value.prefValue
        )
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_GOAL_DISTANCE,
            model.getSetting(HlHudSettingsModel.SettingKey.GOAL_DISTANCE).value.prefValue
        )
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_VIA_ARRIVAL_TIME,
            model.getSetting(HlHudSettingsModel.SettingKey.VIA_ARRIVAL_TIME).value.prefValue
        )
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_VIA_DISTANCE,
            model.getSetting(HlHudSettingsModel.SettingKey.VIA_DISTANCE).value.prefValue
        )
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_NEXT_GUIDE_POINT_NAME,
            model.getSetting(HlHudSettingsModel.SettingKey.NEXT_GUIDE_POINT_NAME).value.prefValue
        )
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_AFTER_NEXT_GUIDE_POINT_NOTIFY,
            model.getSetting(HlHudSettingsModel.SettingKey.AFTER_NEXT_GUIDE_POINT_NOTIFY).value.prefValue
        )
        putPrefInt(context, PREF_NAME, PREF_KEY_CLOCK, model.getSetting(HlHudSettingsModel.SettingKey.CLOCK).value.prefValue)
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_BATTERY_STATUS,
            model.getSetting(HlHudSettingsModel.SettingKey.BATTERY_STATUS).value.prefValue
        )
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_SMART_PHONE_BATTERY_STATUS,
            model.getSetting(HlHudSettingsModel.SettingKey.SMART_PHONE_BATTERY_STATUS).value.prefValue
        )
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_PHONE_NOTIFICATION,
            model.getSetting(HlHudSettingsModel.SettingKey.PHONE_NOTIFICATION).value.prefValue
        )
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_INTERSECTION_NOTIFICATION,
            model.getSetting(HlHudSettingsModel.SettingKey.INTERSECTION_NOTIFICATION).value.prefValue
        )
        // The intersection selection type is saved under its own key, separate from the
        // intersection on/off state, because load rebuilds it in a separate step.
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_INTERSECTION_SELECT_TYPE,
            model.intersectionNotification.type.value
        )
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_VICS_NOTIFICATION,
            model.getSetting(HlHudSettingsModel.SettingKey.VICS_NOTIFICATION).value.prefValue
        )
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_BATTERY_ALERT_NOTIFICATION,
            model.getSetting(HlHudSettingsModel.SettingKey.BATTERY_ALERT_NOTIFICATION).value.prefValue
        )
        putPrefInt(
            context,
            PREF_NAME,
            PREF_KEY_VOLUME_LEVEL_NOTIFICATION,
            model.getSetting(HlHudSettingsModel.SettingKey.VOLUME_LEVEL_NOTIFICATION).value.prefValue
        )
        // The checked flag is written last, after all model fields.
        putPrefBoolean(context, PREF_NAME, PREF_KEY_CHECKED_NOTIFICATION, checkedNotification)
    }

    /**
     * Event posted after each load request. On TYPE_ERROR the model and flag are the fallback
     * defaults, not stored values.
     */
    class LoadResult(val type: Int, val model: HlHudSettingsModel, val checkedNotification: Boolean) {

        /**
         * Success is 1 and error is -1; these are the only two values requestLoad ever sets.
         */
        companion object {
            const val TYPE_SUCCESS = 1
            const val TYPE_ERROR = -1
        }

        /**
         * True only for TYPE_SUCCESS; any other number counts as failure.
         */
        val isSucceeded: Boolean
            get() = type == TYPE_SUCCESS

        /**
         * Builds a two-line debug string; the model part comes from the model's own toString, and
         * the fixed locale keeps the number formatting the same on every device.
         */
        override fun toString(): String {
            return String.format(
                Locale.JAPAN,
                "LoadResult\n\tType:%1\$d, %2\$s, Checked:%3\$b",
                type,
                model,
                checkedNotification
            )
        }
    }

    /**
     * Event posted after each save request, holding the values that were requested to be saved.
     */
    class SaveResult(val type: Int, val model: HlHudSettingsModel, val checkedNotification: Boolean) {

        /**
         * Same numbering as LoadResult: 1 for success and -1 for error.
         */
        companion object {
            const val TYPE_SUCCESS = 1
            const val TYPE_ERROR = -1
        }

        /**
         * True only for TYPE_SUCCESS.
         */
        val isSucceeded: Boolean
            get() = type == TYPE_SUCCESS

        /**
         * Same layout as LoadResult.toString, with a different label at the start.
         */
        override fun toString(): String {
            return String.format(
                Locale.JAPAN,
                "SaveResult\n\tType:%1\$d, %2\$s, Checked:%3\$b",
                type,
                model,
                checkedNotification
            )
        }
    }
}
