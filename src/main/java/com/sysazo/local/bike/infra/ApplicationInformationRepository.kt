/*
 * Persists app-wide information and one-time UI flags as strings and booleans in the "app_info_v7"
 * preference store, reached through the AccountPrefs context. Each save method writes one or a few
 * keys, and the matching getter reads the same key back. A key string must therefore stay
 * identical on both sides, or saved values will no longer be found. Getters supply a fallback for
 * when nothing is saved: an empty string for text, true for the "visible" flags so a dialog or
 * tutorial shows until its flag is saved as false, and false for the unread flags.
 * ApplicationSettingRepository also writes to "app_info_v7" with its own keys, so new keys here
 * must not collide with those.
 */
package com.sysazo.local.bike.infra

import app.settings.AccountPrefs
import app.util8.getPrefBoolean
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefString
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.startupinfo.InAppPromotionInfo
import java.util.Date

class ApplicationInformationRepository(private val pref: AccountPrefs) {

    /**
     * Null URLs are stored as empty strings, so after a round trip through getInAppPromotionInfo a
     * missing URL comes back as "" rather than null.
     */
    fun saveInAppPromotionInfo(info: InAppPromotionInfo) {
        pref.context.putPrefString("app_info_v7", "PREF_KEY_IN_APP_PROMOTION_INFO_URL_GOAL", info.goalUrl.orEmpty())
        pref.context.putPrefString("app_info_v7", "PREF_KEY_IN_APP_PROMOTION_INFO_URL_ROUTE", info.routeUrl.orEmpty())
        pref.context.putPrefString("app_info_v7", "PREF_KEY_IN_APP_PROMOTION_INFO_URL_DRAWER", info.drawerUrl.orEmpty())
    }

    fun saveNotificationVersion(version: String) {
        pref.context.putPrefString("app_info_v7", "PREF_KEY_NOTICE_VERSION", version)
    }

    /**
     * The key name reads as the opposite of the value, but isUnreadNotice reads the same key, so
     * the stored boolean means unread: true marks the notice as not yet read.
     */
    fun saveIsUnreadNotice(isUnread: Boolean) {
        pref.context.putPrefBoolean("app_info_v7", "PREF_KEY_READED_NOTICE", isUnread)
    }

    fun saveIsUnreadOpinion(isUnread: Boolean) {
        pref.context.putPrefBoolean("app_info_v7", "PREF_KEY_IS_UNREAD_OPINION", isUnread)
    }

    /**
     * Either argument may be null; it is saved as "", and getAreaFeatureTitle or
     * getAreaFeatureWebUrl then returns "" for it.
     */
    fun saveAreaFeatureInfo(title: String?, webUrl: String?) {
        pref.context.putPrefString("app_info_v7", "PREF_KEY_AREA_FEATURE_TITLE", title.orEmpty())
        pref.context.putPrefString("app_info_v7", "PREF_KEY_AREA_FEATURE_WEB_URL", webUrl.orEmpty())
    }

    /**
     * The date is stored as text in the DATETIME_UNIT_SECOND_SPLIT_SLASH format, so it keeps only
     * what that format holds, and getLastRouteSearchDate must parse with the same format.
     */
    fun saveLastRouteSearchDate(date: Date) {
        pref.context.putPrefString(
            "app_info_v7",
            "appli_last_route_search_date",
            DateFormat.DATETIME_UNIT_SECOND_SPLIT_SLASH.toString(date)
        )
    }

    fun saveCopyrightInfo(copyRight: String) {
        pref.context.putPrefString("app_info_v7", "PREF_KEY_COPY_RIGHT_INFO", copyRight)
    }

    fun saveLastRouteSearchUrl(url: String) {
        pref.context.putPrefString("app_info_v7", "PREF_KEY_LAST_ROUTE_SEARCH_URL", url)
    }

    fun saveSatelliteAttentionVisible(isVisible: Boolean) {
        pref.context.putPrefBoolean("app_info_v7", "PREF_KEY_SATELLITE_ATTENTION_VISIBLE", isVisible)
    }

    fun saveFeatureCourseDisplacementAlertVisible(isVisible: Boolean) {
        pref.context.putPrefBoolean("app_info_v7", "PREF_KEY_FEATURE_COURSE_DISPLACEMENT_ALERT_VISIBLE", isVisible)
    }

    fun saveNavigationTermsVisible(isVisible: Boolean) {
        pref.context.putPrefBoolean("app_info_v7", "PREF_KEY_NAVIGATION_TERMS_VISIBLE", isVisible)
    }

    fun saveCarSpecInputPromoteDialogVisible(isVisible: Boolean) {
        pref.context.putPrefBoolean("app_info_v7", "PREF_KEY_CAR_SPEC_INPUT_PROMOTE_DIALOG_VISIBLE", isVisible)
    }

    fun saveRouteArrangeStreetViewConfirmVisible(isVisible: Boolean) {
        pref.context.putPrefBoolean("app_info_v7", "PREF_KEY_ROUTE_ARRANGE_STREET_VIEW_CONFIRM_VISIBLE", isVisible)
    }

    fun saveRouteCreateFromTouringNoteAlertVisible(isVisible: Boolean) {
        pref.context.putPrefBoolean("app_info_v7", "PREF_KEY_ROUTE_CREATE_FROM_TOURING_NOTE_ALERT_VISIBLE", isVisible)
    }

    fun saveUnavailableEtcDialogVisible(isVisible: Boolean) {
        pref.context.putPrefBoolean("app_info_v7", "PREF_KEY_UNAVAILABLE_ETC_DIALOG_VISIBLE", isVisible)
    }

    fun saveRouteArrangeTutorialVisible(isVisible: Boolean) {
        pref.context.putPrefBoolean("app_info_v7", "PREF_KEY_ROUTE_ARRANGE_TUTORIAL_VISIBLE", isVisible)
    }

    fun getNotificationVersion(): String {
        return pref.context.getPrefString("app_info_v7", "PREF_KEY_NOTICE_VERSION", "")
    }

    /**
     * The three stored URLs are passed positionally in goal, route, drawer order. They line up
     * only if InAppPromotionInfo declares its URL parameters in that order, as
     * saveInAppPromotionInfo reads them from goalUrl, routeUrl and drawerUrl.
     */
    fun getInAppPromotionInfo(): InAppPromotionInfo {
        return InAppPromotionInfo(
            pref.context.getPrefString("app_info_v7", "PREF_KEY_IN_APP_PROMOTION_INFO_URL_GOAL", ""),
            pref.context.getPrefString("app_info_v7", "PREF_KEY_IN_APP_PROMOTION_INFO_URL_ROUTE", ""),
            pref.context.getPrefString("app_info_v7", "PREF_KEY_IN_APP_PROMOTION_INFO_URL_DRAWER", "")
        )
    }

    /**
     * Returns whatever toDate yields for the stored text; before any save, that text is the empty
     * fallback.
     */
    fun getLastRouteSearchDate(): Date? {
        return DateFormat.DATETIME_UNIT_SECOND_SPLIT_SLASH.toDate(pref.context.getPrefString("app_info_v7", "appli_last_route_search_date", ""))
    }

    fun getCopyrightInfo(): String {
        return pref.context.getPrefString("app_info_v7", "PREF_KEY_COPY_RIGHT_INFO", "")
    }

    fun getLastRouteSearchUrl(): String {
        return pref.context.getPrefString("app_info_v7", "PREF_KEY_LAST_ROUTE_SEARCH_URL", "")
    }

    fun getAreaFeatureWebUrl(): String {
        return pref.context.getPrefString("app_info_v7", "PREF_KEY_AREA_FEATURE_WEB_URL", "")
    }

    fun getAreaFeatureTitle(): String {
        return pref.context.getPrefString("app_info_v7", "PREF_KEY_AREA_FEATURE_TITLE", "")
    }

    /**
     * Defaults to true, so the satellite attention stays visible until
     * saveSatelliteAttentionVisible(false) is called; every other is...Visible getter here follows
     * the same rule with its own key.
     */
    fun isSatelliteAttentionVisible(): Boolean {
        return pref.context.getPrefBoolean("app_info_v7", "PREF_KEY_SATELLITE_ATTENTION_VISIBLE", true)
    }

    fun isFeatureCourseDisplacementAlertVisible(): Boolean {
        return pref.context.getPrefBoolean("app_info_v7", "PREF_KEY_FEATURE_COURSE_DISPLACEMENT_ALERT_VISIBLE", true)
    }

    fun isNavigationTermsVisible(): Boolean {
        return pref.context.getPrefBoolean("app_info_v7", "PREF_KEY_NAVIGATION_TERMS_VISIBLE", true)
    }

    fun isCarSpecInputPromoteDialogVisible(): Boolean {
        return pref.context.getPrefBoolean("app_info_v7", "PREF_KEY_CAR_SPEC_INPUT_PROMOTE_DIALOG_VISIBLE", true)
    }

    fun isUnavailableEtcDialogVisible(): Boolean {
        return pref.context.getPrefBoolean("app_info_v7", "PREF_KEY_UNAVAILABLE_ETC_DIALOG_VISIBLE", true)
    }

    fun isRouteArrangeTutorialVisible(): Boolean {
        return pref.context.getPrefBoolean("app_info_v7", "PREF_KEY_ROUTE_ARRANGE_TUTORIAL_VISIBLE", true)
    }

    /**
     * Defaults to false, so no notice counts as unread before saveIsUnreadNotice is first called;
     * isUnreadOpinion behaves the same way for its key.
     */
    fun isUnreadNotice(): Boolean {
        return pref.context.getPrefBoolean("app_info_v7", "PREF_KEY_READED_NOTICE", false)
    }

    fun isUnreadOpinion(): Boolean {
        return pref.context.getPrefBoolean("app_info_v7", "PREF_KEY_IS_UNREAD_OPINION", false)
    }

    fun saveNavigationVolumeAlertVisible(isVisible: Boolean) {
        pref.context.putPrefBoolean("app_info_v7", "PREF_KEY_NAVI_VOLUME_ALERT_VISIBLE", isVisible)
    }

    /**
     * Key PREF_KEY_NAVI_VOLUME_ALERT_VISIBLE must match saveNavigationVolumeAlertVisible exactly;
     * it defaults to true like the other visibility flags.
     */
    fun isNavigationVolumeAlertVisible(): Boolean {
        return pref.context.getPrefBoolean("app_info_v7", "PREF_KEY_NAVI_VOLUME_ALERT_VISIBLE", true)
    }

    fun isRouteCreateFromTouringNoteAlertVisible(): Boolean {
        return pref.context.getPrefBoolean("app_info_v7", "PREF_KEY_ROUTE_CREATE_FROM_TOURING_NOTE_ALERT_VISIBLE", true)
    }

    fun isRouteArrangeStreetViewConfirmVisible(): Boolean {
        return pref.context.getPrefBoolean("app_info_v7", "PREF_KEY_ROUTE_ARRANGE_STREET_VIEW_CONFIRM_VISIBLE", true)
    }
}
