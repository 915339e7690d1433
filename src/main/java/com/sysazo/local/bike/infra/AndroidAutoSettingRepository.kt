/*
 * Stores Android Auto settings in the CONFIG_APP_INFO preference file through the app.util8
 * helpers: map direction, current-position info, music volume sync and highway guide list display.
 * Each getter supplies its own default when the key is absent. The enum-like settings are stored
 * by key and mapped back through findByKey. migrateMapDirectionFromV1 copies the north-up flag
 * from the older "config" file once. clear wipes the whole CONFIG_APP_INFO file, the migration
 * flag included.
 */
package com.sysazo.local.bike.infra

import app.settings.AppContext
import app.util8.clearPrefs
import app.util8.containsPref
import app.util8.getPrefBoolean
import app.util8.getPrefInt
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefInt
import app.util8.putPrefString
import com.sysazo.local.bike.data.AutoCurrentInfo
import com.sysazo.local.bike.data.MapDirection

class AndroidAutoSettingRepository(
    private val pref: AppContext,
) {

    /**
     * The migrated flag is written before any check, so the migration runs at most once even when
     * it returns early or finds nothing to copy. An existing map direction takes priority over the
     * old value. Only a stored true for map_north_up is copied, as NorthUp2D; false or absent
     * leaves the getter's default in effect.
     */
    fun migrateMapDirectionFromV1() {
        with(pref) {
            if (!containsPref(context, CONFIG_APP_INFO, PREF_KEY_MAP_DIRECTION_MIGRATED)) {
                putPrefBoolean(context, CONFIG_APP_INFO, PREF_KEY_MAP_DIRECTION_MIGRATED, true)

                if (containsPref(context, CONFIG_APP_INFO, PREF_KEY_MAP_DIRECTION)) {
                    // 設定済みの場合は移行しない
                    return
                }

                if (containsPref(context, "config", "map_north_up")) {
                    if (getPrefBoolean(context, "config", "map_north_up", false)) {
                        // 上を北で固定の場合は、対応する設定に変更
                        putPrefString(context, CONFIG_APP_INFO, PREF_KEY_MAP_DIRECTION, MapDirection.NorthUp2D.key)
                    }
                }
            }
        }
    }

    /**
     * 車の向きに応じて2D/3D表示する.
     * - デフォルトの状態では車の向きに応じて表示
     */
    fun getMapDirection(): MapDirection {
        // The stored string is mapped through MapDirection.findByKey, and HEADDING_3D is the key
        // used when nothing is stored.
        return MapDirection.findByKey(getPrefString(pref.context, CONFIG_APP_INFO, PREF_KEY_MAP_DIRECTION, "HEADDING_3D"))
    }
    /** {@link #getMapDirection} */
    fun setMapDirection(value: MapDirection) =
        putPrefString(pref.context, CONFIG_APP_INFO, PREF_KEY_MAP_DIRECTION, value.key)

    /**
     * 現在位置画面に表示する情報.
     * - デフォルトは住所表示
     */
    fun getShowCurrentInfo(): AutoCurrentInfo {
        // Stored as an Int key; when it is absent, the StreetName key is used.
        return AutoCurrentInfo.findByKey(
            getPrefInt(pref.context, CONFIG_APP_INFO, PREF_KEY_SHOW_CURRENT_INFO, AutoCurrentInfo.StreetName.key)
        )
    }
    /** {@link #getShowCurrentInfo()} */
    fun setShowCurrentInfo(value: AutoCurrentInfo) =
        putPrefInt(pref.context, CONFIG_APP_INFO, PREF_KEY_SHOW_CURRENT_INFO, value.key)

    /**
     * Defaults to false until set.
     */
    fun isSyncVolumeWithMusic() = getPrefBoolean(pref.context, CONFIG_APP_INFO, PREF_KEY_SYNC_VOLUME_WITH_MUSIC, false)
    fun setSyncVolumeWithMusic(value: Boolean) = putPrefBoolean(pref.context, CONFIG_APP_INFO, PREF_KEY_SYNC_VOLUME_WITH_MUSIC, value)

    /**
     * Defaults to true, unlike the volume sync setting.
     */
    fun isShowHighwayGuideList() = getPrefBoolean(pref.context, CONFIG_APP_INFO, ANDROID_AUTO_SHOW_GUIDE_LIST, true)
    fun setShowHighwayGuideList(value: Boolean) = putPrefBoolean(pref.context, CONFIG_APP_INFO, ANDROID_AUTO_SHOW_GUIDE_LIST, value)

    /**
     * Also removes PREF_KEY_MAP_DIRECTION_MIGRATED, so a later migrateMapDirectionFromV1 call
     * would run again.
     */
    fun clear() {
        clearPrefs(pref.context, CONFIG_APP_INFO)
    }

    companion object {
        private const val CONFIG_APP_INFO = "CONFIG_APP_INFO"
        private const val PREF_KEY_MAP_DIRECTION = "PREF_KEY_MAP_DIRECTION"
        private const val PREF_KEY_SHOW_CURRENT_INFO = "PREF_KEY_SHOW_CURRENT_INFO"
        private const val PREF_KEY_SYNC_VOLUME_WITH_MUSIC = "PREF_KEY_SYNC_VOLUME_WITH_MUSIC"
        private const val PREF_KEY_MAP_DIRECTION_MIGRATED = "PREF_KEY_MAP_DIRECTION_MIGRATED"
        private const val ANDROID_AUTO_SHOW_GUIDE_LIST = "ANDROID_AUTO_SHOW_GUIDE_LIST"
    }
}
