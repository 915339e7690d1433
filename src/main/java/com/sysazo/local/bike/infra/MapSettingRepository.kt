/*
 * Reads and writes the map and travel-log-play settings kept in preference files, mostly the
 * "config" file plus a separate "pref.name.travel.log.play" file. Each setting is a getter paired
 * with a save method. Plain flags and numbers go through the util8 helpers with a fixed fallback.
 * Many enum settings are read through MapSettingsStore but written here by their key or id, so a
 * key changed on one side has to change on the other. migrateV1Settings copies older boolean keys,
 * getMode runs the store's mode migration on every read, and clear wipes both named files.
 */
package com.sysazo.local.bike.infra

import app.settings.AppPrefs
import app.settings.MapSettingsStore
import app.util8.clearPrefs
import app.util8.getConfigStringList
import app.util8.getPrefBoolean
import app.util8.getPrefFloat
import app.util8.getPrefInt
import app.util8.getPrefString
import app.util8.putConfigStringList
import app.util8.putPrefBoolean
import app.util8.putPrefFloat
import app.util8.putPrefInt
import app.util8.putPrefString
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.setting.MapFontSize
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.local.bike.data.setting.MapGasPrice
import com.sysazo.local.bike.data.setting.MapMode
import com.sysazo.local.bike.data.setting.MapPaletteMode
import com.sysazo.local.bike.data.setting.ElnoRixSize
import com.sysazo.local.bike.data.setting.MapZoomLevel
import com.sysazo.local.bike.data.setting.MyLocationAnimation
import com.sysazo.local.bike.data.setting.MyLocationIconSize
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter

/**
 * Keeps no cached values: each getter reads storage on every access, so a save is visible to the
 * next read through this class. mapSettingPref supplies both the Context every util8 helper needs
 * and the typed readers for the enum settings.
 */
class MapSettingRepository(private val mapSettingPref: MapSettingsStore, private val appSettingPref: AppPrefs) {

    /**
     * The type is inferred as Float from getPrefFloat, and 0.0f is the fallback passed for when no
     * tilt has been saved.
     */
    val tilt
        get() = getPrefFloat(mapSettingPref.context, "config", "map_skyview_tilt", 0.0f)

    fun saveTilt(value: Float) {
        putPrefFloat(mapSettingPref.context, "config", "map_skyview_tilt", value)
    }

    val direction: MapDirection
        get() = mapSettingPref.getDirection()

    /**
     * Saving stores the enum's key string under "map_direction" in "config", while reading goes
     * through MapSettingsStore.getDirection, so the key name and the enum's key values must stay
     * matched on both sides. The same read/write split applies to font size, palette, gas price,
     * traffic filter, animation, icon sizes and garage below.
     */
    fun saveDirection(value: MapDirection) {
        putPrefString(mapSettingPref.context, "config", "map_direction", value.key)
    }

    val fontSize: MapFontSize
        get() = mapSettingPref.getFontSize()

    fun saveFontSize(value: MapFontSize) {
        putPrefString(mapSettingPref.context, "config", "map_font_size", value.key)
    }

    val mapZoomLevel: MapZoomLevel
        get() = mapSettingPref.getZoomLevel()

    /**
     * The zoom setting is stored as the enum's Int key under "map_zoom_index". That is separate
     * from the raw Float that saveLastMapZoomLevel writes under "map_last_zoom_index".
     */
    fun saveMapZoomLevel(mapZoomLevel: MapZoomLevel) {
        putPrefInt(mapSettingPref.context, "config", "map_zoom_index", mapZoomLevel.key)
    }

    val lastMapZoomLevel: Float
        get() = mapSettingPref.getLastZoomIndex()

    fun saveLastMapZoomLevel(value: Float) {
        putPrefFloat(mapSettingPref.context, "config", "map_last_zoom_index", value)
    }

    val color: MapPaletteMode
        get() = mapSettingPref.getPaletteMode()

    fun saveColor(value: MapPaletteMode) {
        putPrefString(mapSettingPref.context, "config", "map_palette_mode", value.key)
    }

    val gasPriceType: MapGasPrice
        get() = mapSettingPref.getGasPrice()

    fun saveGasPriceType(value: MapGasPrice) {
        putPrefString(mapSettingPref.context, "config", "map_gas_price", value.key)
    }

    val trafficRoadTypeFilter: TrafficRoadTypeFilter
        get() = mapSettingPref.getTrafficRoadTypeFilter()

    fun saveTrafficRoadTypeFilter(value: TrafficRoadTypeFilter) {
        putPrefString(mapSettingPref.context, "config", "map_traffic_info_type", value.key)
    }

    val myLocationAnimationType: MyLocationAnimation
        get() = mapSettingPref.getMyLocationAnimation()

    fun saveMyLocationAnimationType(value: MyLocationAnimation) {
        putPrefString(mapSettingPref.context, "config", "map_my_location_animation", value.key)
    }

    val elnoRixSize: ElnoRixSize
        get() = mapSettingPref.getSpotSize()

    fun saveElnoRixSize(value: ElnoRixSize) {
        putPrefString(mapSettingPref.context, "config", "map_icon_size", value.key)
    }

    val myLocationIconSize: MyLocationIconSize
        get() = mapSettingPref.getMyLocationIconSize()

    fun saveMyLocationIconSize(value: MyLocationIconSize) {
        putPrefString(mapSettingPref.context, "config", "map_my_location_icon_size", value.key)
    }

    val garage: MapGarage
        get() = mapSettingPref.getMyLocationIconType()

    /**
     * Unlike the string-keyed enums above, the garage is stored by its integer id.
     */
    fun saveGarage(value: MapGarage) {
        putPrefInt(mapSettingPref.context, "config", "map_my_location_icon_types", value.id)
    }

    val userLocation
        get() = mapSettingPref.getGarageIconName()

    /**
     * Stores the item id as a raw string; the matching getter, userLocation, is served by
     * MapSettingsStore.getGarageIconName.
     */
    fun saveUserLocation(itemId: String) {
        putPrefString(mapSettingPref.context, "config", "map_user_location", itemId)
    }

    /**
     * Fallbacks differ per flag. This cursor, traffic fine, no-entry and several PREF_KEY flags
     * fall back to false, while regulation, swept path, touring road, building, 3D landmark,
     * scale-up, MY_HOME and play-speed fall back to true.
     */
    val isShowDistanceCursor: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "map_scroll_cursor", false)

    fun saveShowDistanceCursor(enabled: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "map_scroll_cursor", enabled)
    }

    val isDefinedRegulationEnabled: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "map_defined_regulation", true)

    fun saveDefinedRegulationEnabled(enabled: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "map_defined_regulation", enabled)
    }

    /**
     * Read through MapSettingsStore.isLanrazoIconShown but written here under "map_lanrazo_icon".
     */
    val isLanraZoEnable: Boolean
        get() = mapSettingPref.isLanrazoIconShown()

    fun saveLanraZoEnable(enabled: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "map_lanrazo_icon", enabled)
    }

    val isSweptPathEnabled: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "map_swept_path", true)

    /**
     * The colour the swept path is tinted with. No setting stores one and the phone's swept path
     * keeps SweptPath's default (0: its icon's own colours), so this answers the same.
     */
    fun getSweptPathColor(): Int = 0

    /**
     * The map's life-cycle setting the car map passes to its camera controller (setLifeCycle). It
     * is stored under "map_life_cycle" in the "config" file; 0 until one is saved.
     */
    class LifeCycleSetting(val value: Int)

    /**
     * Wraps the stored Int in a new LifeCycleSetting on every call.
     */
    fun getLifeCycleSetting(): LifeCycleSetting =
        LifeCycleSetting(getPrefInt(mapSettingPref.context, "config", "map_life_cycle", 0))

    fun saveLifeCycleSetting(value: Int) {
        putPrefInt(mapSettingPref.context, "config", "map_life_cycle", value)
    }

    fun saveSweptPathEnabled(enabled: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "map_swept_path", enabled)
    }

    val isTouringRoadEnabled: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "map_toring_load", true)

    fun saveTouringRoadEnabled(enabled: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "map_toring_load", enabled)
    }

    val isTrafficFineEnabled: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "map_traffic_fine", false)

    fun saveTrafficFineEnabled(enabled: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "map_traffic_fine", enabled)
    }

    /**
     * Carries two older boolean keys over through MapSettingsStore.migrateBooleanPref. The second
     * key of each pair is the one isDefinedRegulationEnabled and isTrafficFineEnabled read, so
     * this has to run before those getters for the older values to count.
     */
    fun migrateV1Settings() {
        mapSettingPref.migrateBooleanPref("map_defined_regulation_winter", "map_defined_regulation")
        mapSettingPref.migrateBooleanPref("map_traffic_smooth_line", "map_traffic_fine")
    }

    /**
     * These PREF_KEY_ style keys live in the same "config" file as the map_ keys, so clear removes
     * them too.
     */
    val isVisibleAlongLineName: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_ALONG_LINE_NAME", false)

    fun saveIsVisibleAlongLineName(isVisible: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_ALONG_LINE_NAME", isVisible)
    }

    val isRainfallDrawSimple: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_RAINFALL_DRAW_SIMPLE", false)

    fun saveIsRainfallDrawSimple(isSimple: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_RAINFALL_DRAW_SIMPLE", isSimple)
    }

    val isBlinkMyLocation: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_BLINK_MY_LOCATION", false)

    fun saveIsBlinkMyLocation(isBlink: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_BLINK_MY_LOCATION", isBlink)
    }

    val isBuildingVisible: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "map_building_visible", true)

    fun saveBuildingVisible(visible: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "map_building_visible", visible)
    }

    val isVisible3dLandmark: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_3D_LANDMARK", true)

    fun saveIsVisible3dLandmark(isVisible: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_3D_LANDMARK", isVisible)
    }

    val isShowSoldaVoHeightWidth: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_SHOW_ROAD_REGULATION_HEIGHT_WIDTH", false)

    fun saveIsShowSoldaVoHeightWidth(enabled: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_SHOW_ROAD_REGULATION_HEIGHT_WIDTH", enabled)
    }

    /**
     * Stored as an alpha Float, as the save parameter's name shows; 0.5f is the fallback.
     */
    val buildingTransparent: Float
        get() = getPrefFloat(mapSettingPref.context, "config", "PREF_KEY_BUILDING_TRANSPARENT", 0.5f)

    fun saveBuildingTransparent(alpha: Float) {
        putPrefFloat(mapSettingPref.context, "config", "PREF_KEY_BUILDING_TRANSPARENT", alpha)
    }

    /**
     * Two independent flags, one per zoom level named in the key (14 and 16); both fall back to
     * true.
     */
    val scaleUpZoomLevel14: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_SCALE_UP_ZL14", true)

    fun saveScaleUpZoomLevel14(flag: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_SCALE_UP_ZL14", flag)
    }

    val scaleUpZoomLevel16: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_SCALE_UP_ZL16", true)

    fun saveScaleUpZoomLevel16(flag: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_SCALE_UP_ZL16", flag)
    }

    fun saveIsInitLanraZoVisibleSetting(initialized: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "PREF_KEY_INIT_MY_SPOT_CHECK", initialized)
    }

    val isLanraZoNameVisible: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "MY_SPOT_NAME", false)

    fun saveLanraZoNameVisible(isVisible: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "MY_SPOT_NAME", isVisible)
    }

    /**
     * The folder lists use getConfigStringList and putConfigStringList, which are given a key but
     * no file name, unlike the other settings here. The getter's last argument is the fallback
     * passed for when nothing is stored.
     */
    fun getLanraZoFolderListEnable(): List<String> {
        return getConfigStringList(mapSettingPref.context, "MY_SPOT_FOLDER", "[\"0\"]\"")
    }

    fun saveLanraZoFolderListEnable(list: List<String>) {
        putConfigStringList(mapSettingPref.context, list, "MY_SPOT_FOLDER")
    }

    /**
     * Same pattern as the folder list above, under its own key and with its own fallback.
     */
    fun getExLanraZoFolderListEnable(): List<String> {
        return getConfigStringList(mapSettingPref.context, "EX_MY_SPOT_FOLDER", "[\"ex0\"]\"")
    }

    fun saveExLanraZoFolderListEnable(list: List<String>) {
        putConfigStringList(mapSettingPref.context, list, "EX_MY_SPOT_FOLDER")
    }

    val isMyAreaEnable: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "MY_HOME", true)

    fun saveMyAreaEnable(enabled: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "MY_HOME", enabled)
    }


    val isUserLocationSettingReviewShowed: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "map_user_location_review_showed", false)

    fun setUserLocationSettingReviewShowed(showed: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "map_user_location_review_showed", showed)
    }

    val isDorveRenPlayShowSpeed: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "travel_log_play_show_speed", true)

    fun saveDorveRenPlayShowSpeed(enabled: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "travel_log_play_show_speed", enabled)
    }

    /**
     * Kept in its own file, "pref.name.travel.log.play", not "config". MapGarage.findById turns
     * the stored Int id back into a garage, falling back to the store's
     * DEFAULT_TRAVEL_LOG_PLAY_GARAGE id.
     */
    fun getDorveRenPlayGarage(): MapGarage {
        return MapGarage.findById(
                getPrefInt(
                        mapSettingPref.context,
                        "pref.name.travel.log.play",
                        "pref.key.travel.log.play.garage",
                        MapSettingsStore.DEFAULT_TRAVEL_LOG_PLAY_GARAGE.id,
                ),
        )
    }

    /**
     * Writes the id to the same file and key the getter above reads.
     */
    fun saveDorveRenPlayGarage(value: MapGarage) {
        putPrefInt(
                mapSettingPref.context,
                "pref.name.travel.log.play",
                "pref.key.travel.log.play.garage",
                value.id,
        )
    }

    /**
     * Stored as the MapMode id. The fallback id is 1, whereas getMode falls back to 0.
     */
    val dorveRenPlayMapMode: MapMode
        get() = MapMode.findById(getPrefInt(mapSettingPref.context, "config", "travel_log_play_map_mode", 1))

    fun saveDorveRenPlayMapMode(mode: MapMode) {
        putPrefInt(mapSettingPref.context, "config", "travel_log_play_map_mode", mode.id)
    }

    val isNoEntryVisible: Boolean
        get() = getPrefBoolean(mapSettingPref.context, "config", "pref_key_no_entry_visible", false)

    fun saveNoEntryVisible(isVisible: Boolean) {
        putPrefBoolean(mapSettingPref.context, "config", "pref_key_no_entry_visible", isVisible)
    }

    /**
     * Unlike direction, this is read and written here by key. MapDirection.findByKey maps the
     * stored string, with "NONE" as the fallback key.
     */
    val directionStartNavi: MapDirection
        get() = MapDirection.findByKey(getPrefString(mapSettingPref.context, "config", "map_direction_start_navi", "NONE"))

    fun saveDirectionStartNavi(value: MapDirection) {
        putPrefString(mapSettingPref.context, "config", "map_direction_start_navi", value.key)
    }

    /**
     * MapMode.findById maps the Int under "map_mode", falling back to id 0. The migration step
     * runs on every call, not only once.
     */
    fun getMode(): MapMode {
        with(mapSettingPref) {
            // Older stored values are migrated before the mode is read.
            migrateMapMode()
            return MapMode.findById(
                    getPrefInt(context, "config", "map_mode", 0)
            )
        }
    }

    /**
     * Unlike the other savers, the mode is written by MapSettingsStore.setMapMode rather than a
     * util8 helper, so the key it uses is decided there.
     */
    fun saveMode(value: MapMode) {
        mapSettingPref.setMapMode(value)
    }

    /**
     * Clears both files this class names explicitly; afterwards each getter returns its fallback
     * on the next read.
     */
    fun clear() {
        with(mapSettingPref.context) {
            clearPrefs(this, "config")
            clearPrefs(this, "pref.name.travel.log.play")
        }
    }
}
