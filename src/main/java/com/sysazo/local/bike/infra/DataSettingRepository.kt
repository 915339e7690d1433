/*
 * Manages data-sharing flags stored as booleans in the "config" preference file and forwards drive
 * log user info calls to DriveLogApi. The preference getters and setters all use that one file.
 * clear() therefore wipes every flag at once, except the drive log consent and positioning log
 * flags, which it saves and then restores around the wipe. The API methods return RxJava Singles
 * straight from DriveLogApi and do not touch the stored flags, so keeping local consent in step
 * with the server is left to callers.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.drivelog.DriveLogUserInfo
import com.sysazo.local.bike.data.drivelog.DriveLogUserInfoRegisterResult
import com.sysazo.local.bike.data.drivelog.DriveLogUserInfoUpdateResult
import com.sysazo.local.bike.infra.net.api.DriveLogApi
import app.settings.ContextWrapper2
import io.reactivex.Observable
import io.reactivex.Single
import app.util8.clearPrefs
import app.util8.getPrefBoolean
import app.util8.putPrefBoolean

/**
 * データ設定関連の処理
 */
class DataSettingRepository(private val dataSettingPref: ContextWrapper2,
                            private val driveLogApi: DriveLogApi
) {

    /**
     * 共通PrefからDataSettingの各値をクリアする
     */
    fun clear(): Observable<Unit> {
        // The same context is used for the read, the wipe and the restore, so all three act on one
        // preference file.
        val context = dataSettingPref.context

        // クリアしたくない項目の値を退避
        val driveLogSetting = context.getPrefBoolean("config", "pref_key_drive_log_setting", false)
        // The default of true matches isSelroRixEnabled, so a flag that was never set is written
        // back explicitly as true after the wipe.
        val isPositioningSetting = context.getPrefBoolean("config", "navi_positioning_log", true)

        // Removes every key in "config", so swept_reserved, navi_jaltator and
        // driveLogPermissionRequired fall back to their defaults (true, true, false).
        context.clearPrefs("config")

        // クリアしたくない項目の値を戻す
        context.putPrefBoolean("config", "pref_key_drive_log_setting", driveLogSetting)
        context.putPrefBoolean("config", "navi_positioning_log", isPositioningSetting)
        // The clearing happens eagerly at call time, not on subscription; the Observable only
        // reports completion with a single Unit.
        return Observable.just(Unit)
    }

    /**
     * テレマティクス保存許諾フラグと許諾権限フラグをOffにする
     */
    fun clearDriveLog() {
        val context = dataSettingPref.context
        context.putPrefBoolean("config", "pref_key_drive_log_setting", false)
        // Both the consent flag and the permission-required flag end up false, unlike clear(),
        // which keeps the consent flag.
        context.putPrefBoolean("config", "driveLogPermissionRequired", false)
    }

    /**
     * テレマティクス保存許諾フラグを取得する。
     * @return 許諾されている場合はtrue、許諾されていない場合はfalseを返す
     */
    fun isDriveLogEnabled(): Boolean {
        val context = dataSettingPref.context
        return context.getPrefBoolean("config", "pref_key_drive_log_setting", false)
    }

    /**
     * テレマティクス保存許諾フラグを設定する。
     * @param enabled テレマティクス保存許諾を行う場合はtrue、許諾を取り消す場合はfalseを指定する
     */
    fun saveDriveLogEnabled(enabled: Boolean) {
        val context = dataSettingPref.context
        val storedEnabled = context.getPrefBoolean("config", "pref_key_drive_log_setting", false)
        // Skips the write when the stored value, read as false if absent, already equals enabled;
        // saving false with nothing stored writes nothing.
        if (storedEnabled == enabled) return
        context.putPrefBoolean("config", "pref_key_drive_log_setting", enabled)
    }

    /** ドライブログユーザ情報を取得する */
    fun getDriveLogUserInfo(): Single<DriveLogUserInfo> = driveLogApi.getDriveLogUserInfo()

    /**
     * ドライブログの同意日を登録する。
     * @param acceptDate 同意日
     */
    fun registerDriveLogAcceptDate(acceptDate: String): Single<DriveLogUserInfoRegisterResult> =
            driveLogApi.registerAcceptDate(acceptDate)

    /**
     * ドライブログの許諾権限が必要かどうかを取得する
     */
    fun isDriveLogPermissionRequired(): Boolean {
        val context = dataSettingPref.context
        // An absent key reads as false, which is also the value clear() leaves behind.
        return context.getPrefBoolean(
            "config",
            "driveLogPermissionRequired",
            false
        )
    }

    /**
     * ドライブログの許諾権限を保存する
     * @param isRequired 許諾権限が必要の場合=true
     */
    fun saveDriveLogPermissionRequired(isRequired: Boolean) {
        val context = dataSettingPref.context
        context.putPrefBoolean("config", "driveLogPermissionRequired", isRequired)
    }

    /**
     * ドライブログのユーザ情報を更新する。
     * @param enabled 有効にする場合はtrue、無効にする場合はfalseを指定する
     */
    fun updateDriveLogUserInfo(enabled: Boolean): Single<DriveLogUserInfoUpdateResult> =
            driveLogApi.updateDriveLogUserInfo(if (enabled) "1" else "0")

    /**
     * swept_reserved設定の有効無効を取得する
     * @return 有効の場合true
     */
    fun isSweptReservedEnabled() = dataSettingPref.context.getPrefBoolean("config", "swept_reserved", true)

    /**
     * swept_reserved設定の有効無効を保存する
     * @param enabled true=有効 / false=無効
     */
    fun saveSweptReservedEnabled(enabled: Boolean) {
        // Written unconditionally, unlike saveDriveLogEnabled.
        dataSettingPref.context.putPrefBoolean("config", "swept_reserved", enabled)
    }

    /** PositioningLogの有効無効を取得する */
    fun isSelroRixEnabled(): Boolean {
        // With a default of true, positioning logging counts as enabled until it is explicitly
        // turned off.
        return dataSettingPref.context.getPrefBoolean("config", "navi_positioning_log", true)
    }

    /**
     * PositioningLogの有効無効を保存する
     * @param enabled true=有効 / false=無効
     */
    fun saveSelroRixEnabled(enabled: Boolean) {
        dataSettingPref.context.putPrefBoolean("config", "navi_positioning_log", enabled)
    }

    /**
     * JaltaTor(位置情報)の有効無効を取得する
     */
    fun isLocationInformationEnabled(): Boolean {
        // Reads navi_jaltator, defaulting to true when the key is absent.
        return dataSettingPref.context.getPrefBoolean("config", "navi_jaltator", true)
    }

    /** JaltaTor(位置情報)の有効無効を保存する */
    fun saveLocationInformationEnabled(enabled: Boolean) {
        dataSettingPref.context.putPrefBoolean("config", "navi_jaltator", enabled)
    }
}
