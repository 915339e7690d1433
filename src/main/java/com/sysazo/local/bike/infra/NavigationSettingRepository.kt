/*
 * Stores and reads the app's navigation, guidance and map settings as key/value entries, nearly
 * all in the "config" preference file, through the context of the injected NaviPrefs. Each getter
 * returns the stored value or a default fixed per key. Enum settings are stored as strings, either
 * the enum's key or its name, and looked up again with a fallback. Some getters convert an older
 * stored format the first time they are read. Two migration methods upgrade legacy keys in one
 * pass, and the velocity one records a done flag in "app_info_v7" so it is not repeated.
 */
package com.sysazo.local.bike.infra

import android.content.Context
import com.sysazo.local.bike.data.setting.BackgroundNavigation
import com.sysazo.local.bike.data.setting.VelocityDisplay
import com.sysazo.local.bike.data.setting.ViaPointSkip
import navi.ArrivalTimeTarget
import navi.DisplayMode
import navi.GoalViaArrivalTimeType
import navi.RouteSectionType
import app.settings.ContextBox
import app.settings.NaviPrefs
import app.settings.RoutePrefs
import app.util8.clearPrefs
import app.util8.containsPref
import app.util8.getPrefBoolean
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefInt
import app.util8.putPrefString
import app.util8.removePref

/**
 * Stateless apart from the preference files, so any number of instances see the same values; every
 * getter reads storage again on each call instead of caching.
 */
class NavigationSettingRepository(
    private val navigationSettingPref: NaviPrefs,
    private val routeSettingPref: RoutePrefs,
    private val userSettingPref: ContextBox,
) {

    /**
     * Only the "config" file is wiped, so the migration flag in "app_info_v7" and the "CONFIG_APP"
     * file survive. After this, every getter that reads "config" returns its default until a value
     * is saved again.
     */
    fun clear() {
        navigationSettingPref.context.clearPrefs("config")
    }

    /**
     * The read goes through NaviPrefs, while saveGuidanceVolume writes "navi_guidance_volume"
     * directly, so the default for a missing value is decided inside NaviPrefs.
     */
    fun getGuidanceVolume(): Int = navigationSettingPref.getGuidanceVolume()

    /**
     * Speed-over guidance and velocity display share the VelocityDisplay type but use separate
     * keys and defaults: "OFF" here and "THRESHOLD_0" for the display.
     */
    fun getVelocityGuidance(): VelocityDisplay {
        return VelocityDisplay.findByKey(
            navigationSettingPref.context.getPrefString(
                "config",
                "navi_over_speed_guidance_threshold",
                "OFF"
            )
        )
    }

    /**
     * Stores the enum's key, not its name, because getVelocityGuidance resolves the value again
     * through findByKey.
     */
    fun saveVelocityGuidance(value: VelocityDisplay) {
        navigationSettingPref.context.putPrefString("config", "navi_over_speed_guidance_threshold", value.key)
    }


    fun getVelocityDisplay(): VelocityDisplay {
        return VelocityDisplay.findByKey(
            navigationSettingPref.context.getPrefString(
                "config",
                "navi_velocity_threshold",
                "THRESHOLD_0"
            )
        )
    }

    fun saveVelocityDisplay(value: VelocityDisplay) {
        navigationSettingPref.context.putPrefString("config", "navi_velocity_threshold", value.key)
    }

    fun getViaPointSkip(): ViaPointSkip {
        val context = navigationSettingPref.context
        // Migrate the old integer setting to the string key
        val oldValue = context.getSharedPreferences("config", Context.MODE_PRIVATE).all
            .filterValues { it is Int }["navi_skip_via_spot"] as Int?
        if (oldValue != null) {
            // The legacy integer maps as 0 to CONFIRM, 1 to AUTO and 2 to OFF. Any other number,
            // such as 5, falls back to the entry found for key "CONFIRM", the same value the
            // getter uses as its default.
            val value = when (oldValue) {
                0 -> ViaPointSkip.CONFIRM
                1 -> ViaPointSkip.AUTO
                2 -> ViaPointSkip.OFF
                else -> ViaPointSkip.findByKey("CONFIRM")
            }
            // Uses navigationSettingPref.context, which is the same object as the local context,
            // so the write lands in the same file the lookup below reads.
            navigationSettingPref.context.putPrefString(
                "config",
                "via_point_skip_key",
                value.key
            )
            // Removing the integer makes the conversion run only once. Without it, every later
            // call would overwrite a choice saved through saveViaPointSkip with the converted
            // legacy value.
            context.removePref("config", "navi_skip_via_spot")
        }
        // When neither the old nor the new key exists, "CONFIRM" is the default passed to
        // findByKey.
        return ViaPointSkip.findByKey(
            context.getPrefString(
                "config",
                "via_point_skip_key",
                "CONFIRM"
            )
        )
    }

    fun saveViaPointSkip(value: ViaPointSkip) {
        navigationSettingPref.context.putPrefString("config", "via_point_skip_key", value.key)
    }

    /**
     * Defaults to true, so follow navigation is on until the user turns it off.
     */
    fun enableFollowNavigation(): Boolean {
        return navigationSettingPref.context.getPrefBoolean(
            name = "config",
            pref = "enable_follow_navigation",
            default = true
        )
    }

    fun saveEnableFollowNavigation(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            name = "config",
            pref = "enable_follow_navigation",
            value = enabled
        )
    }

    /**
     * Current time is hidden by default, while current speed is shown by default.
     */
    val isShowCurrentTime: Boolean
        get() = navigationSettingPref.context.getPrefBoolean("config", "map_display_current_time", false)

    val isShowDisplayCurrentSpeed: Boolean
        get() = navigationSettingPref.context.getPrefBoolean("config", "map_velocity_display", true)


    fun getArrivalTimeTarget(): ArrivalTimeTarget {
        val key = navigationSettingPref.context.getPrefString(
            "config",
            "pref_key_arrival_time_target",
            "GOAL"
        )

        // A stored key that no ArrivalTimeTarget has, for example one written by migrateV1Settings
        // or left over from an older enum, resolves to GOAL instead of failing.
        return ArrivalTimeTarget.values().firstOrNull { it.key == key } ?: ArrivalTimeTarget.GOAL
    }

    fun saveArrivalTimeTarget(value: ArrivalTimeTarget) {
        navigationSettingPref.context.putPrefString(
            "config",
            "pref_key_arrival_time_target",
            value.key
        )
    }
    /**
     * Display mode is persisted by NaviPrefs itself, not under a "config" key in this class.
     */
    fun saveNaviMode(naviMode: DisplayMode) {
        navigationSettingPref.setNaviMode(naviMode)
    }

    /**
     * Unlike ArrivalTimeTarget, this type is stored by enum name, so renaming an enum constant
     * turns saved values into the DATETIME fallback.
     */
    fun getGoalViaArrivalTimeType(): GoalViaArrivalTimeType {
        val text = navigationSettingPref.context.getPrefString(
            "config",
            "pref_key_goal_via_arrival_time_type",
            GoalViaArrivalTimeType.DATETIME.name
        )
        return GoalViaArrivalTimeType.values().firstOrNull { it.name == text } ?: GoalViaArrivalTimeType.DATETIME
    }

    fun saveGoalViaArrivalTimeType(type: GoalViaArrivalTimeType) {
        navigationSettingPref.context.putPrefString(
            "config",
            "pref_key_goal_via_arrival_time_type",
            type.name
        )
    }


    /**
     * Also stored by enum name; an unknown or renamed name resolves to NORMAL_CAR.
     */
    fun getRouteSectionType(): RouteSectionType {
        val text = navigationSettingPref.context.getPrefString(
            "config",
            "pref_key_route_section_type",
            RouteSectionType.NORMAL_CAR.name
        )
        return RouteSectionType.values().firstOrNull { it.name == text } ?: RouteSectionType.NORMAL_CAR
    }

    fun saveRouteSectionType(type: RouteSectionType) {
        navigationSettingPref.context.putPrefString(
            "config",
            "pref_key_route_section_type",
            type.name
        )
    }

    /*
       * Map setting
       * */
    val isIntersectionAutoZoom: Boolean
        get() {
            // If the key is missing, true is written before the read. That makes the stored value
            // and the default agree, and containsPref succeeds on later calls.
            val context = navigationSettingPref.context
            if (!context.containsPref("config", "map_auto_intersection_zoom")) {
                if (context.containsPref("config", "map_auto_intersection_zoom")) {
                    context.putPrefBoolean(
                        "config",
                        "map_auto_intersection_zoom",
                        context.getPrefBoolean("config", "map_auto_intersection_zoom", true)
                    )
                    context.removePref("config", "map_auto_intersection_zoom")
                } else if (context.containsPref("config", "pref_key_route_section_type")) {
                    context.putPrefBoolean("config", "map_auto_intersection_zoom", true)
                } else {
                    context.putPrefBoolean("config", "map_auto_intersection_zoom", true)
                }
            }
            // With the key guaranteed present by the block above, the default here only matters if
            // the write failed.
            return context.getPrefBoolean(
                "config",
                "map_auto_intersection_zoom",
                true
            )
        }

    fun saveIntersectionAutoZoom(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean("config", "map_auto_intersection_zoom", enabled)
    }

    /**
     * These saves each write one boolean under its own key. Their matching getters further down
     * supply defaults that are mostly true, with construction info, mute, vibration and travel log
     * false.
     */
    fun saveCrosswalkEnabled(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_crossing_walk_key",
            enabled
        )
    }

    fun saveGeneralDirectionInformationEnabled(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_general_direction_key",
            enabled
        )
    }

    fun saveGuidanceAccident(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_accident_key",
            enabled
        )
    }

    fun saveGuidanceConstruction(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "navi_construction_info_guidance",
            enabled
        )
    }

    fun saveGuidanceCurve(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_sharp_curve_key",
            enabled
        )
    }

    fun saveGuidanceLandmark(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_landmark_key",
            enabled
        )
    }

    fun saveGuidanceMargePoint(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_merging_point_key",
            enabled
        )
    }

    fun saveGuidanceMute(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean("config", "navi_mute_guidance", enabled)
    }

    fun saveGuidanceOrbis(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_speed_camera_key",
            enabled
        )
    }

    fun saveGuidancePoliceTrap(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_police_trap_key",
            enabled
        )
    }

    fun saveGuidanceRailwayCrossing(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_railway_crossing_key",
            enabled
        )
    }

    fun saveGuidanceRestingSpotHighway(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_resting_spot_highway_key",
            enabled
        )
    }

    fun saveGuidanceRestingSpotLocal(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_resting_spot_local_key",
            enabled
        )
    }

    fun saveGuidanceScenic(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_scenic_key",
            enabled
        )
    }

    fun saveGuidanceStop(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean("config", "navi_stop_sign", enabled)
    }

    fun saveGuidanceTraffic(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean("config", "guidance_traffic_key", enabled)
    }

    fun saveGuidanceVelocityTuning(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "navi_guidance_velocity_tuning",
            enabled
        )
    }

    /**
     * Written as an Int under "navi_guidance_volume"; the matching read is the NaviPrefs call in
     * getGuidanceVolume.
     */
    fun saveGuidanceVolume(volume: Int) {
        navigationSettingPref.context.putPrefInt("config", "navi_guidance_volume", volume)
    }

    fun saveGuidanceWeather(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_weather_key",
            enabled
        )
    }

    /**
     * Reads and writes share "pref_key_is_show_street" even though the save method is named for
     * street names.
     */
    fun isShowStreet(): Boolean {
        return navigationSettingPref.context.getPrefBoolean(
            "config",
            "pref_key_is_show_street",
            true
        )
    }

    fun saveIsShowStreetName(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "pref_key_is_show_street",
            enabled
        )
    }

    /**
     * The read side, isIntersectionGuideImage, goes through NaviPrefs.isMapGuidanceImageOn and not
     * through this key directly. migrateV1Settings also seeds this key from the legacy image type.
     */
    fun saveIntersectionGuideImage(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean("config", "map_guidance_image", enabled)
    }

    fun saveShowCurrentTime(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "map_display_current_time",
            enabled
        )
    }

    fun saveDisplayCurrentSpeed(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean("config", "map_velocity_display", enabled)
    }


    fun getBackgroundNavigation(): BackgroundNavigation {
        val context = navigationSettingPref.context
        // Migrate the old boolean setting stored under the same key
        val oldValue = context.getSharedPreferences("config", Context.MODE_PRIVATE).all
            .filterValues { it is Boolean }["navi_background_navi"] as Boolean?
        if (oldValue != null) {
            // A legacy true becomes ON_1H and false becomes OFF. The new string is written under
            // the same key, replacing the Boolean, so the Boolean filter finds nothing on later
            // calls and the conversion is not repeated.
            val mode = if (oldValue) BackgroundNavigation.ON_1H else BackgroundNavigation.OFF
            navigationSettingPref.context.putPrefString("config", "navi_background_navi", mode.key)
        }
        // The default for a missing key comes from NaviPrefs.DEFAULT_BACKGROUND_NAVIGATION_KEY,
        // shared with NaviPrefs, and not from a literal here.
        val key = context.getPrefString(
            "config",
            "navi_background_navi",
            NaviPrefs.DEFAULT_BACKGROUND_NAVIGATION_KEY
        )
        return BackgroundNavigation.findByKey(key)

    }

    fun saveBackgroundNavigation(value: BackgroundNavigation) {
        navigationSettingPref.context.putPrefString(
            "config",
            "navi_background_navi",
            value.key
        )
    }

    /**
     * Read through NaviPrefs.isDestinationDirectionLineOn, while saveDestinationDirection writes
     * "destination_direction_line" directly.
     */
    val isDestinationDirection: Boolean
        get() = navigationSettingPref.isDestinationDirectionLineOn()

    fun saveDestinationDirection(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "destination_direction_line",
            enabled
        )
    }

    val isIntersectionGuideImage: Boolean
        get() = navigationSettingPref.isMapGuidanceImageOn


    val isZoomControllerEnabled: Boolean
        get() = navigationSettingPref.context.getPrefBoolean(
            "config",
            "map_zoom_controller_visible",
            true
        )

    fun saveZoomControllerEnabled(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "map_zoom_controller_visible",
            enabled
        )
    }

    /**
     * Lane recommendation, traffic lights and the automatic highway guide list all default to
     * true.
     */
    val isReccomendLane: Boolean
        get() = navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_express_way_lane_key",
            true
        )

    fun saveReccomendLane(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_express_way_lane_key",
            enabled
        )
    }

    val isTrafficLightEnabled: Boolean
        get() = navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_traffic_light_key",
            true
        )

    fun saveTrafficLightEnabled(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "guidance_traffic_light_key",
            enabled
        )
    }

    val isAutoGuideListOnHighway: Boolean
        get() = navigationSettingPref.context.getPrefBoolean(
            "config",
            "map_auto_express_mode",
            true
        )

    fun saveAutoGuideListOnHighway(isSetting: Boolean) {
        navigationSettingPref.context.putPrefBoolean("config", "map_auto_express_mode", isSetting)
    }


    val isCrosswalkEnabled: Boolean
        get() = navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_crossing_walk_key",
            true
        )

    val isGeneralDirectionInformationEnabled: Boolean
        get() = navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_general_direction_key",
            true
        )


    val isGuidanceAccident: Boolean
        get() = navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_accident_key",
            true
        )

    /**
     * Construction guidance is the one guidance toggle in this group that is off by default.
     */
    val isGuidanceConstruction: Boolean
        get() = navigationSettingPref.context.getPrefBoolean(
            "config",
            "navi_construction_info_guidance",
            false
        )


    val isGuidanceCurve: Boolean
        get() = navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_sharp_curve_key",
            true
        )


    val isGuidanceLandmark: Boolean
        get() = navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_landmark_key",
            true
        )


    fun isGuidanceMargePoint(): Boolean {
        return navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_merging_point_key",
            true
        )
    }


    /**
     * Mute defaults to false, so spoken guidance is audible on a fresh install.
     */
    fun isGuidanceMute(): Boolean {
        return navigationSettingPref.context.getPrefBoolean("config", "navi_mute_guidance", false)
    }


    fun isGuidanceOrbis(): Boolean {
        return navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_speed_camera_key",
            true
        )
    }


    fun isGuidancePoliceTrap(): Boolean {
        return navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_police_trap_key",
            true
        )
    }


    fun isGuidanceRailwayCrossing(): Boolean {
        return navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_railway_crossing_key",
            true
        )
    }


    fun isGuidanceRestingSpotHighway(): Boolean {
        return navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_resting_spot_highway_key",
            true
        )
    }


    fun isGuidanceRestingSpotLocal(): Boolean {
        return navigationSettingPref.context.getPrefBoolean(
            "config",
            "guidance_resting_spot_local_key",
            true
        )
    }


    fun isGuidanceScenic(): Boolean {
        return navigationSettingPref.context.getPrefBoolean("config", "guidance_scenic_key", true)
    }


    fun isGuidanceStop(): Boolean {
        return navigationSettingPref.context.getPrefBoolean("config", "navi_stop_sign", true)
    }


    fun isGuidanceTraffic(): Boolean {
        return navigationSettingPref.context.getPrefBoolean("config", "guidance_traffic_key", true)
    }


    fun isGuidanceVelocityTuning(): Boolean {
        return navigationSettingPref.context.getPrefBoolean(
            "config",
            "navi_guidance_velocity_tuning",
            true
        )
    }


    fun isGuidanceWeather(): Boolean {
        return navigationSettingPref.context.getPrefBoolean("config", "guidance_weather_key", true)
    }

    /**
     * Auto reroute and real-time reroute are stored under separate keys, and both default to true.
     */
    fun isAutoReroute(): Boolean {
        return navigationSettingPref.context.getPrefBoolean("config", "navi_auto_reroute", true)
    }

    fun saveAutoReroute(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean("config", "navi_auto_reroute", enabled)
    }

    fun saveAutoSwitchRideMode(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "auto_switch_ride_mode",
            enabled
        )
    }

    fun isAutoSwitchRideMode(): Boolean {
        return navigationSettingPref.context.getPrefBoolean("config", "auto_switch_ride_mode", true)
    }

    fun isRealTimeReroute(): Boolean {
        return navigationSettingPref.context.getPrefBoolean(
            "config",
            "navi_realtime_auto_reroute_setting",
            true
        )
    }

    fun saveRealTimeReroute(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "navi_realtime_auto_reroute_setting",
            enabled
        )
    }

    /**
     * Vibration defaults to false.
     */
    val isVibration: Boolean
        get() = navigationSettingPref.context.getPrefBoolean("config", "navi_vibrate", false)

    fun saveVibration(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean("config", "navi_vibrate", enabled)
    }

    fun isVelocitySpeedLimit(): Boolean {
        // Users not on the pro course always get false, whatever is stored. The stored value is
        // kept, so it takes effect again if the user reaches the pro course.
        if (!navigationSettingPref.memberPrefs.value.isProCourse) return false
        return navigationSettingPref.context.getPrefBoolean("config", "map_speed_limit_sign", true)
    }


    fun saveVelocitySpeedLimit(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean("config", "map_speed_limit_sign", enabled)
    }

    /**
     * The travel log toggle defaults to false. migrateV1Settings can seed it from
     * "TRAVEL_LOG_WITH_NAVIGATION" in the "CONFIG_APP" file.
     */
    fun isDorveRenWithNavigation(): Boolean {
        return navigationSettingPref.context.getPrefBoolean("config", "travel_log_with_navigation", false)
    }

    fun saveDorveRenWithNavigation(enabled: Boolean) {
        navigationSettingPref.context.putPrefBoolean(
            "config",
            "travel_log_with_navigation",
            enabled
        )
    }


    fun migrateV1Settings() {
        // Each call passes NaviPrefs a preference file, an old key and a new key. The third call
        // reads from the separate "CONFIG_APP" file.
        navigationSettingPref.migrateBooleanPref("config", "navi_guidance_mute", "navi_mute_guidance")
        navigationSettingPref.migrateBooleanPref("config", "map_zoom_controller", "map_zoom_controller_visible")
        navigationSettingPref.migrateBooleanPref(
            "CONFIG_APP",
            "TRAVEL_LOG_WITH_NAVIGATION",
            "travel_log_with_navigation"
        )

        val context = navigationSettingPref.context
        // Only a String value under the legacy image-type key is taken. A value of another type
        // under that name is ignored and stays in place.
        val imageType = context.getSharedPreferences("config", Context.MODE_PRIVATE).all
            .filterValues { it is String }["map_guidance_image_type"] as String?
        if (imageType != null) {
            // "large" and "small" both map to true, since only on or off is stored now. "off" maps
            // to false, and any other text maps to null, which writes nothing.
            val imageEnabled = when (imageType) {
                "large", "small" -> true
                "off" -> false
                else -> null
            }
            // A value the user already saved under "map_guidance_image" is never overwritten by
            // the legacy one.
            if (imageEnabled != null && !context.containsPref("config", "map_guidance_image")) {
                context.putPrefBoolean(
                    "config",
                    "map_guidance_image",
                    imageEnabled
                )
            }
            // The old key is removed even when its text was not recognised, so this step does
            // nothing on later runs.
            context.removePref("config", "map_guidance_image_type")
        }

        val etaType = context.getSharedPreferences("config", Context.MODE_PRIVATE).all
            .filterValues { it is Int }["navi_eta_type"] as Int?
        if (etaType != null) {
            // Legacy 0 becomes GOAL and 1 becomes NEXT_VIA. Other integers are dropped without
            // writing, and getArrivalTimeTarget then returns its GOAL default.
            val target = when (etaType) {
                0 -> ArrivalTimeTarget.GOAL
                1 -> ArrivalTimeTarget.NEXT_VIA
                else -> null
            }
            // As with the image setting, an existing arrival target is left untouched and only the
            // legacy key is cleared.
            if (target != null && !context.containsPref("config", "pref_key_arrival_time_target")) {
                navigationSettingPref.context.putPrefString(
                    "config",
                    "pref_key_arrival_time_target",
                    target.key
                )
            }
            context.removePref("config", "navi_eta_type")
        }
    }

    fun migrateVelocityGuidanceSetting() {
        val context = navigationSettingPref.context
        // If the done flag is set or the new threshold key already exists, only the legacy keys
        // are cleaned up. That makes repeated calls cheap and keeps any threshold the user already
        // chose.
        if (context.getPrefBoolean("app_info_v7", "navi_over_speed_guidance_migrated", false)
            || context.containsPref(
                "config",
                "navi_over_speed_guidance_threshold"
            )
        ) {
            context.removePref("config", "navi_speed_over_alert")
            context.removePref("config", "navi_over_speed_guidance")
            context.putPrefBoolean("app_info_v7", "navi_over_speed_guidance_migrated", true)
            return
        }

        val values = context.getSharedPreferences("config", Context.MODE_PRIVATE).all
            .filterValues { it != null }

        // The `as?` casts yield null for wrong types, so a legacy key holding an unexpected type
        // counts as absent instead of throwing.
        val bool = values["navi_over_speed_guidance"] as? Boolean

        val velocityConfig = values["navi_speed_over_alert"] as? Int

        // Order of precedence: the legacy boolean wins, then the legacy integer, then the app's
        // boot-count entry, then OFF. A legacy true gives THRESHOLD_20 and false gives OFF.
        val result = when {
            bool != null -> if (bool) VelocityDisplay.THRESHOLD_20 else VelocityDisplay.OFF
            velocityConfig != null -> {
                // Left unmigrated until the user is on the pro course
                if (!navigationSettingPref.memberPrefs.value.isProCourse) {
                    // This return skips the writes and the done flag, so the legacy integer
                    // survives and the migration is tried again on the next call.
                    return
                }
                // For a pro user, legacy 2 becomes THRESHOLD_10. An unknown value such as 7 gives
                // null, and the elvis operator turns that into OFF.
                when (velocityConfig) {
                    0 -> VelocityDisplay.OFF
                    1 -> VelocityDisplay.THRESHOLD_0
                    2 -> VelocityDisplay.THRESHOLD_10
                    3 -> VelocityDisplay.THRESHOLD_20
                    else -> null
                } ?: VelocityDisplay.OFF
            }
            // A boot-count entry with no legacy keys gives THRESHOLD_20. A store without that
            // entry falls through to OFF.
            navigationSettingPref.appInfoPrefs.value.context.containsPref("app_info_v7", "appli_boot_count") -> VelocityDisplay.THRESHOLD_20
            else -> VelocityDisplay.OFF
        }

        // The result is written before the legacy keys are removed and the flag is set. An
        // interruption between these steps leaves the new key present, so the guard at the top
        // finishes the cleanup next time.
        navigationSettingPref.context.putPrefString("config", "navi_over_speed_guidance_threshold", result.key)

        context.removePref("config", "navi_speed_over_alert")
        context.removePref("config", "navi_over_speed_guidance")
        context.putPrefBoolean("app_info_v7", "navi_over_speed_guidance_migrated", true)

    }
}
