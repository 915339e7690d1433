/*
 * Reads and writes user settings and app state through extension calls on the AppPrefs context,
 * spread over four preference stores. "CONFIG_APP" holds user options, "config" the audio-focus
 * flag, "pref_name_mileage_of_week" the weekly mileage, and "app_info_v7" the boot count and
 * one-time prompts. A few values go through AppPrefs properties or methods instead. Each getter
 * names the store, key and fallback used before anything is saved, and each setter must use the
 * same store and key as its getter. clear empties only "CONFIG_APP", so the other stores survive
 * it.
 */
package com.sysazo.local.bike.infra

import app.settings.AppPrefs
import app.util8.clearPrefs
import app.util8.getPrefBoolean
import app.util8.getPrefInt
import app.util8.getPrefLong
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefInt
import app.util8.putPrefLong
import app.util8.putPrefString
import com.sysazo.local.bike.data.theme.ColorTheme
import io.reactivex.Observable

class ApplicationSettingRepository(private val applicationSettingPref: AppPrefs) {

    /**
     * True only when the saved boot count is exactly 1. Before any saveBootCount, the fallback 0
     * gives false; a count of 1 gives true and a count of 2 gives false. The count must therefore
     * already be saved as 1 when this runs on the first launch.
     */
    fun isFirstBoot(): Boolean {
        return getBootCount() == 1
    }

    fun isUpdatedInstall(): Boolean {
        return applicationSettingPref.isUpdatedSinceInstall()
    }

    fun getAppealedRouteId(): List<String> {
        return applicationSettingPref.appealRouteIds
    }

    fun getOpenedPanelId(): List<String> {
        return applicationSettingPref.openedPanelIds
    }

    fun isNotificationSetting(): Boolean {
        return applicationSettingPref.context.getPrefBoolean("CONFIG_APP", "NOTIFICATION_INFO", true)
    }

    /**
     * The stored value is a theme key, not the theme itself: saveColorTheme writes theme.key and
     * findByKey maps it back, starting from AppPrefs.DEFAULT_COLOR_THEME_KEY when nothing is
     * saved.
     */
    fun getColorTheme(): ColorTheme {
        val key = applicationSettingPref.context.getPrefString("CONFIG_APP", "PREF_KEY_COLOR_THEME", AppPrefs.DEFAULT_COLOR_THEME_KEY)
        return ColorTheme.findByKey(key)
    }

    fun getScreenOrientationKey(): Int {
        return applicationSettingPref.context.getPrefInt("CONFIG_APP", "pref_key_screen_orientation_key", AppPrefs.DEFAULT_SCREEN_ORIENTATION_KEY)
    }

    fun isEcoMode(): Boolean {
        return applicationSettingPref.context.getPrefBoolean("CONFIG_APP", "ECO", false)
    }

    fun isInvalidDeviceSleep(): Boolean {
        return applicationSettingPref.context.getPrefBoolean("CONFIG_APP", "BACK_LIGHT", false)
    }

    fun isCheckUseSatellite(): Boolean {
        return applicationSettingPref.context.getPrefBoolean("CONFIG_APP", "pref_key_use_satellite", false)
    }

    /**
     * Reads the "config" store, not "CONFIG_APP", so clear leaves this flag in place; it defaults
     * to true.
     */
    fun isMusicMute(): Boolean {
        return applicationSettingPref.context.getPrefBoolean("config", "navi_audio_focus", true)
    }

    fun isSearchedSpot(): Boolean {
        return applicationSettingPref.context.getPrefBoolean("app_info_v7", "pref_key_is_searched_spot", false)
    }

    /**
     * Distance and its timestamp sit under separate keys and are saved by separate calls, so both
     * must be written to keep them in step; both fall back to zero.
     */
    fun getMileageDistance(): Int {
        return applicationSettingPref.context.getPrefInt("pref_name_mileage_of_week", "PREF_KEY_MILEAGE", 0)
    }

    fun getMileageDistanceTimeStamp(): Long {
        return applicationSettingPref.context.getPrefLong("pref_name_mileage_of_week", "PREF_KEY_LAST_TIME_STAMP", 0L)
    }

    fun isShowedMapCustomizeBalloonTutorial(): Boolean {
        return applicationSettingPref.context.getPrefBoolean("app_info_v7", "key_showed_map_customize_tutorial_visible", false)
    }

    fun getBootCount(): Int {
        return applicationSettingPref.context.getPrefInt("app_info_v7", "appli_boot_count", 0)
    }

    fun isPosLogRequestShowed(): Boolean {
        return applicationSettingPref.context.getPrefBoolean("app_info_v7", "pref_key_pos_log_request_showed", false)
    }

    /**
     * Defaults to true despite the "showed" key name; saveShowNaviFinishedQuestionnaire stores a
     * visibility value under this key.
     */
    fun isShowNaviFinishedQuestionnaire(): Boolean {
        return applicationSettingPref.context.getPrefBoolean("app_info_v7", "pref_key_showed_navi_finish_questionnaire", true)
    }

    /**
     * Read directly from "app_info_v7", but saveAppLicensePermissionVer writes through
     * AppPrefs.setLicensePermissionVersion. This getter sees the saved version only if that method
     * uses the same store and key.
     */
    fun getAppLicensePermissionVer(): String {
        return applicationSettingPref.context.getPrefString("app_info_v7", "PREF_KEY_APP_LICENSE_PERMISSION_VER", "")
    }

    fun isAppealCarRegisterDone(): Boolean {
        return applicationSettingPref.context.getPrefBoolean("app_info_v7", "pref_key_car_register_dialog_done", false)
    }

    fun isWalkRouteSelectParkingGuideVisible(): Boolean {
        return applicationSettingPref.context.getPrefBoolean("app_info_v7", "pref_key_walk_route_select_parking_guide_visible", true)
    }

    fun isWalkRouteSearchParkingTutorialVisible(): Boolean {
        return applicationSettingPref.context.getPrefBoolean("app_info_v7", "pref_key_walk_route_search_parking_tutorial_visible", true)
    }

    fun checkUseSatellite(check: Boolean) {
        applicationSettingPref.context.putPrefBoolean("CONFIG_APP", "pref_key_use_satellite", check)
    }

    fun saveMusicMute(enable: Boolean) {
        applicationSettingPref.context.putPrefBoolean("config", "navi_audio_focus", enable)
    }

    fun saveNotificationSetting(enable: Boolean) {
        applicationSettingPref.context.putPrefBoolean("CONFIG_APP", "NOTIFICATION_INFO", enable)
    }

    fun saveColorTheme(theme: ColorTheme) {
        applicationSettingPref.context.putPrefString("CONFIG_APP", "PREF_KEY_COLOR_THEME", theme.key)
    }

    fun saveScreenOrientationKey(key: Int) {
        applicationSettingPref.context.putPrefInt("CONFIG_APP", "pref_key_screen_orientation_key", key)
    }

    fun saveEcoMode(enabled: Boolean) {
        applicationSettingPref.context.putPrefBoolean("CONFIG_APP", "ECO", enabled)
    }

    fun saveInvalidDeviceSleep(enable: Boolean) {
        applicationSettingPref.context.putPrefBoolean("CONFIG_APP", "BACK_LIGHT", enable)
    }

    fun saveSearchedSpot(isSearched: Boolean) {
        applicationSettingPref.context.putPrefBoolean("app_info_v7", "pref_key_is_searched_spot", isSearched)
    }

    fun saveMileageDistance(distance: Int) {
        applicationSettingPref.context.putPrefInt("pref_name_mileage_of_week", "PREF_KEY_MILEAGE", distance)
    }

    fun saveMileageDistanceTimeStamp(timeStamp: Long) {
        applicationSettingPref.context.putPrefLong("pref_name_mileage_of_week", "PREF_KEY_LAST_TIME_STAMP", timeStamp)
    }

    fun saveShowedMapCustomizeBalloonTutorial(isShowed: Boolean) {
        applicationSettingPref.context.putPrefBoolean("app_info_v7", "key_showed_map_customize_tutorial_visible", isShowed)
    }

    /**
     * isFirstBoot depends on this value being exactly 1 on the first launch.
     */
    fun saveBootCount(count: Int) {
        applicationSettingPref.context.putPrefInt("app_info_v7", "appli_boot_count", count)
    }

    fun savePosLogRequestShowed(showed: Boolean) {
        applicationSettingPref.context.putPrefBoolean("app_info_v7", "pref_key_pos_log_request_showed", showed)
    }

    fun saveShowNaviFinishedQuestionnaire(isVisible: Boolean) {
        applicationSettingPref.context.putPrefBoolean("app_info_v7", "pref_key_showed_navi_finish_questionnaire", isVisible)
    }

    fun saveAppLicensePermissionVer(appliVer: String) {
        applicationSettingPref.setLicensePermissionVersion(appliVer)
    }

    fun setAppealCarRegisterDone(done: Boolean) {
        applicationSettingPref.context.putPrefBoolean("app_info_v7", "pref_key_car_register_dialog_done", done)
    }

    fun saveWalkRouteSelectParkingGuideVisible(isVisible: Boolean) {
        applicationSettingPref.context.putPrefBoolean("app_info_v7", "pref_key_walk_route_select_parking_guide_visible", isVisible)
    }

    fun saveWalkRouteSearchParkingTutorialVisible(isVisible: Boolean) {
        applicationSettingPref.context.putPrefBoolean("app_info_v7", "pref_key_walk_route_search_parking_tutorial_visible", isVisible)
    }

    /**
     * The store is cleared at call time, before anything subscribes, and the returned Observable
     * just emits Unit once. Other stores and AppPrefs properties are untouched.
     */
    fun clear(): Observable<Unit> {
        applicationSettingPref.context.clearPrefs("CONFIG_APP")
        return Observable.just(Unit)
    }
}
