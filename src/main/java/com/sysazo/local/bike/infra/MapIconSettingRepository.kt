/*
 * Keeps map icon visibility flags as booleans in the "config" preference store, keyed either by a
 * spot's tags joined with "." or by a group's toString(). Reads go through ElnoRixSettings, while
 * writes and key rewrites go through the context's preference helpers. Each of the three migrate
 * methods rewrites an older key layout into the current one and runs once, guarded by its own
 * marker key, which it writes only at the end.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.setting.ElnoRix
import com.sysazo.local.bike.data.setting.ElnoRixBikeShop
import com.sysazo.local.bike.data.setting.ElnoRixGroup
import com.sysazo.local.bike.data.setting.ElnoRixTop
import app.util8.clearPrefs
import app.util8.containsPref
import app.util8.getPrefBoolean
import app.util8.putPrefBoolean
import app.util8.removePref
import app.settings.ElnoRixSettings

class MapIconSettingRepository(private val mapIconSettingPref: ElnoRixSettings) {

    companion object {
        private const val MIGRATED_KEY = "map_icon_migrated_v1"
        private const val DISCARD_MOTORCYCLE_SHOP_KEY = "map_icon_migrated_bike_shop_v2"
        private const val DISCARD_PARKING_KEY = "map_icon_migrated_parking_v2"
    }

    /**
     * Also erases the migration marker keys, so every migrate method would run again afterwards.
     */
    fun clear() {
        mapIconSettingPref.context.clearPrefs("config")
    }

    fun isMapIconTagEnableDefault(spot: ElnoRix) = ElnoRixSettings.isDefaultVisible(spot)

    fun isElnoRixEnable(spot: ElnoRix) = mapIconSettingPref.isSpotVisible(spot)

    /**
     * Hardcoded defaults that do not depend on stored values; because the when is used as an
     * expression, every group constant needs a branch here.
     */
    fun isElnoRixGroupEnableDefault(spot: ElnoRixGroup): Boolean =
        when (spot) {
            ElnoRixGroup.GAS_STATION,
            ElnoRixGroup.CONVENIENCE_STORE -> true
            ElnoRixGroup.CAFE,
            ElnoRixGroup.DINER,
            ElnoRixGroup.FAST_FOOD,
            ElnoRixGroup.EV_STATION,
            ElnoRixGroup.BIKE_SHOP -> false
        }

    fun isElnoRixGroupEnabled(spot: ElnoRixGroup) = mapIconSettingPref.isGroupVisible(spot)

    /**
     * 古いキーから新しいキーに変換する.
     */
    fun migrate() {
        val context = mapIconSettingPref.context

        // The marker is written only after all steps finish, so an interrupted run repeats; by
        // then the processed old keys have already been removed and are skipped.
        if (context.containsPref("config", MIGRATED_KEY)) return

        ElnoRixSettings.LEGACY_KEY_SPOTS.forEach { (oldKey, spot) ->
            val newKey = spot.tags.joinToString(".")
            if (context.containsPref("config", oldKey)) {
                val value = context.getPrefBoolean("config", oldKey, ElnoRixSettings.isDefaultVisible(spot))
                context.putPrefBoolean("config", newKey, value)
                // When the old key already has the new format, its value was just rewritten in
                // place and must be kept.
                if (oldKey != newKey) {
                    context.removePref("config", oldKey)
                }
            }
        }

        // Every target reads the same "0810" key and copies its value to all its spots and its
        // optional group, so the key is removed only after the loop.
        ElnoRixSettings.ONE_TO_MANY_TARGETS.forEach { target ->
            val oldKey = "0810"
            if (context.containsPref("config", oldKey)) {
                val value = context.getPrefBoolean("config", oldKey, true)
                target.spots.forEach { tag ->
                    context.putPrefBoolean("config", tag.tags.joinToString("."), value)
                }
                target.spotGroup?.let { group ->
                    context.putPrefBoolean("config", group.toString(), value)
                }
            }
        }
        context.removePref("config", "0810")

        context.putPrefBoolean("config", MIGRATED_KEY, true)
    }

    /**
     * バイクショップトップの可視フラグがあり、グループの値が未設定ならバイクショップグループの可視フラグに移す。
     * 一度のみに変換したいので専用のキーを持って再度通らないようにする。
     */
    fun migrateMotorcycleShopTopToGroup() {
        val context = mapIconSettingPref.context

        if (context.containsPref("config", DISCARD_MOTORCYCLE_SHOP_KEY)) return

        val legacySpot = ElnoRixBikeShop.OTHER
        val legacySpotKey = legacySpot.tags.joinToString(".")
        val groupKey = ElnoRixGroup.BIKE_SHOP.toString()

        // An existing group value wins over the legacy spot value, and the legacy spot key is left
        // in place.
        if (!context.containsPref("config", groupKey) && context.containsPref("config", legacySpotKey)) {
            val enabled = context.getPrefBoolean(
                "config",
                legacySpotKey,
                ElnoRixSettings.isDefaultVisible(legacySpot),
            )
            context.putPrefBoolean("config", groupKey, enabled)
        }

        // Written even when nothing was copied, so later calls never override a group value set
        // afterwards.
        context.putPrefBoolean("config", DISCARD_MOTORCYCLE_SHOP_KEY, true)
    }

    /**
     * 駐車場グループの可視フラグがあり、トップの値が未設定ならトップの可視フラグに移す。
     * 一度のみに変換したいので専用のキーを持って再度通らないようにする。
     */
    fun migrateParkingGroupToTop() {
        val context = mapIconSettingPref.context

        if (context.containsPref("config", DISCARD_PARKING_KEY)) return

        val parkingTopKey = ElnoRixTop.PARKING.tags.joinToString(".")
        // The plain "PARKING" key is read and kept; its value goes to the top key only if that key
        // is still unset.
        if (!context.containsPref("config", parkingTopKey) && context.containsPref("config", "PARKING")) {
            val enabled = context.getPrefBoolean("config", "PARKING", true)
            context.putPrefBoolean("config", parkingTopKey, enabled)
        }

        context.putPrefBoolean("config", DISCARD_PARKING_KEY, true)
    }

    fun saveElnoRixEnable(spot: ElnoRix, enabled: Boolean) {
        val context = mapIconSettingPref.context
        // Same key format as migrate(), so values written by either one are stored under the same
        // key.
        context.putPrefBoolean("config", spot.tags.joinToString("."), enabled)
    }

    fun saveElnoRixGroupEnable(spot: ElnoRixGroup, enabled: Boolean) {
        val context = mapIconSettingPref.context
        // The group key is the group's toString(), the same key that
        // migrateMotorcycleShopTopToGroup() checks and writes.
        context.putPrefBoolean("config", spot.toString(), enabled)
    }
}
