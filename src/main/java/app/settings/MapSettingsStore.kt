/*
 * Reads and writes map display settings kept under the "config" preferences name. Each stored
 * string or int is turned back into a setting enum through that enum's findByKey or findById
 * lookup, with a companion default used when the key is absent. Several getters first rewrite
 * values left in an older format, such as legacy strings or booleans, before reading, so a read
 * can also write. getGarageIconName builds on getMyLocationIconType, and migrateMapMode writes
 * through setMapMode. The object holds no state of its own beyond the Context.
 */
package app.settings

import android.content.Context

import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.setting.MapCustomPalette4th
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

import app.util8.containsPref
import app.util8.getPrefBoolean
import app.util8.getPrefFloat
import app.util8.getPrefInt
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefInt
import app.util8.putPrefString
import app.util8.removePref

class MapSettingsStore(val context: Context) {
    /**
     * Fallbacks used when a key is absent. Some are stored keys, while others are enum constants
     * (MapGarage, MyLocationAnimation) whose id or key is taken where they are used.
     */
    companion object {
        val DEFAULT_SPOT_SIZE = ElnoRixSize.SMALL.key

        val DEFAULT_FONT_SIZE = MapFontSize.MEDIUM.key

        val DEFAULT_MY_LOCATION_ICON_SIZE = MyLocationIconSize.DEFAULT.key

        val DEFAULT_MAP_GARAGE = MapGarage.ARROW

        val DEFAULT_TRAVEL_LOG_PLAY_GARAGE = MapGarage.RACER_RED

        val DEFAULT_USER_LOCATION = ""

        val DEFAULT_USER_LOCATION_REVIEW_SHOWED = false

        val DEFAULT_MY_LOCATION_ANIMATION = MyLocationAnimation.OFF

        val DEFAULT_TRAFFIC_ROAD_TYPE_FILTER = TrafficRoadTypeFilter.ALL.key

        val DEFAULT_MAP_ZOOM_INDEX = MapZoomLevel.METER_100.key

        /**
         * This default is the float zoomIndex that getPrefFloat needs, while
         * DEFAULT_MAP_ZOOM_INDEX above is the key that getZoomLevel passes to getPrefInt.
         */
        val DEFAULT_MAP_LAST_ZOOM_INDEX = MapZoomLevel.METER_100.zoomIndex

        val DEFAULT_CUSTOM_PALETTE_NAME = MapCustomPalette4th.LIGHT_GRAY.paletteName
    }

    fun getPaletteMode() = MapPaletteMode.findByKey(
        context.getPrefString(
            "config",
            pref = "map_palette_mode",
            default = "auto"
        )
    )

    fun getDirection() = MapDirection.findByKey(
        context.getPrefString(
            "config",
            pref = "map_direction",
            default = "NORTH"
        )
    )

    fun getFontSize(): MapFontSize {
        // One-time conversion of the old font size keys to the current scale
        if (!context.containsPref("config", "map_font_size_migrated")) {
            // The flag is written before the conversion, so the conversion runs at most once, even
            // when map_font_size was never stored. Values saved later are never remapped.
            context.putPrefBoolean("config", "map_font_size_migrated", true)
            if (context.containsPref("config", "map_font_size")) {
                // Each old key moves one step down the new scale: "medium" becomes
                // MEDIUM_LARGE.key and "small" becomes MEDIUM.key. A value matching none of the
                // five cases is left as it is.
                when (
                    context.getPrefString(
                        "config",
                        pref = "map_font_size",
                        default = ""
                    )
                ) {
                    "king_large" -> context.putPrefString(
                        "config",
                        pref = "map_font_size",
                        value = MapFontSize.KING_LARGE.key
                    )

                    "large" -> context.putPrefString(
                        "config",
                        pref = "map_font_size",
                        value = MapFontSize.LARGE.key
                    )

                    "medium" -> context.putPrefString(
                        "config",
                        pref = "map_font_size",
                        value = MapFontSize.MEDIUM_LARGE.key
                    )

                    "small" -> context.putPrefString(
                        "config",
                        pref = "map_font_size",
                        value = MapFontSize.MEDIUM.key
                    )

                    "x_small" -> context.putPrefString(
                        "config",
                        pref = "map_font_size",
                        value = MapFontSize.SMALL.key
                    )
                }
            }
        }
        return MapFontSize.findByKey(
            context.getPrefString(
                "config",
                pref = "map_font_size",
                default = DEFAULT_FONT_SIZE
            )
        )
    }

    fun getMyLocationIconType(): MapGarage {
        return MapGarage.findById(
            context.getPrefInt(
                "config",
                pref = "map_my_location_icon_types",
                default = DEFAULT_MAP_GARAGE.id
            )
        )
    }

    fun getGasPrice(): MapGasPrice {
        // Convert a gas price stored under its old string key
        val oldGasPrice = context.getSharedPreferences("config", Context.MODE_PRIVATE).all["map_gas_price"] as? String
        when (oldGasPrice) {
            "high_octane" -> {
                context.putPrefString(
                    "config",
                    pref = "map_gas_price",
                    value = MapGasPrice.PREMIUM.key
                )
            }

            "regular" -> {
                context.putPrefString(
                    "config",
                    pref = "map_gas_price",
                    value = MapGasPrice.REGULAR.key
                )
            }
        }
        // After any rewrite, the stored key is looked up, with "REGULAR" used when nothing is
        // stored.
        return MapGasPrice.findByKey(
            context.getPrefString(
                "config",
                pref = "map_gas_price",
                default = "REGULAR"
            )
        )
    }

    fun getLastZoomIndex(): Float {
        // A stored value of 0f or below is discarded, and DEFAULT_MAP_LAST_ZOOM_INDEX is returned
        // instead of it.
        return context.getPrefFloat(
            "config",
            pref = "map_last_zoom_index",
            default = DEFAULT_MAP_LAST_ZOOM_INDEX
        ).takeIf { it > 0f } ?: DEFAULT_MAP_LAST_ZOOM_INDEX
    }

    fun getSpotSize() = ElnoRixSize.findByKey(
        context.getPrefString(
            "config",
            pref = "map_icon_size",
            default = DEFAULT_SPOT_SIZE
        )
    )

    fun getZoomLevel() = MapZoomLevel.findByKey(
        context.getPrefInt(
            "config",
            pref = "map_zoom_index",
            default = DEFAULT_MAP_ZOOM_INDEX
        )
    )

    fun getMyLocationAnimation(): MyLocationAnimation {
        // An animation setting stored as a boolean is rewritten as its string key
        (context.getSharedPreferences("config", Context.MODE_PRIVATE).all["map_my_location_animation"] as? Boolean)?.also {
            context.putPrefString(
                "config",
                pref = "map_my_location_animation",
                value = if (it) MyLocationAnimation.ON.key else MyLocationAnimation.OFF.key
            )
        }
        return MyLocationAnimation.findByKey(
            context.getPrefString(
                "config",
                pref = "map_my_location_animation",
                default = DEFAULT_MY_LOCATION_ANIMATION.key
            )
        )
    }

    fun getMyLocationIconSize() = MyLocationIconSize.findByKey(
        context.getPrefString(
            "config",
            pref = "map_my_location_icon_size",
            default = DEFAULT_MY_LOCATION_ICON_SIZE
        )
    )

    fun getTrafficRoadTypeFilter() = TrafficRoadTypeFilter.findByKey(
        context.getPrefString(
            "config",
            pref = "map_traffic_info_type",
            default = DEFAULT_TRAFFIC_ROAD_TYPE_FILTER
        )
    )

    fun getGarageIconName(): String {
        // Only ARROW and USER_LOCATION give a name. ARROW always maps to "arrow_red", and any
        // other garage value returns an empty string.
        return when (getMyLocationIconType()) {
            MapGarage.ARROW -> "arrow_red"
            // For USER_LOCATION, the name is whatever string was saved under map_user_location.
            MapGarage.USER_LOCATION -> context.getPrefString(
                "config",
                pref = "map_user_location",
                default = DEFAULT_USER_LOCATION
            )

            else -> {
                ""
            }
        }
    }

    /**
     * The icon counts as shown until something stores false under map_lanrazo_icon.
     */
    fun isLanrazoIconShown() = context.getPrefBoolean(
        "config",
        pref = "map_lanrazo_icon",
        default = true
    )

    fun migrateMapMode() {
        // map_mode once held a string, but setMapMode stores an int id under the same key. After
        // one run the as? String cast yields null, so later calls do nothing. Unrecognised strings
        // become NORMAL.
        val oldMapMode = context.getSharedPreferences("config", Context.MODE_PRIVATE).all["map_mode"] as? String
        oldMapMode?.also {
            setMapMode(
                mapMode = when (it) {
                    "normal" -> MapMode.NORMAL
                    "satellite" -> MapMode.SATELLITE
                    "save_data" -> MapMode.SAVE_DATA
                    else -> MapMode.NORMAL
                }
            )
        }
    }

    fun migrateBooleanPref(
        oldKey: String,
        newKey: String,
    ) {
        // Only a Boolean old value is moved. An existing value under newKey is kept rather than
        // overwritten, and the old key is removed in both cases. A non-Boolean old value is left
        // untouched.
        val value = context.getSharedPreferences("config", Context.MODE_PRIVATE).all[oldKey] as? Boolean
        value?.also { flag ->
            if (!context.containsPref("config", pref = newKey)) {
                context.putPrefBoolean(
                    "config",
                    pref = newKey,
                    value = flag
                )
            }
            context.removePref("config", pref = oldKey)
        }
    }

    fun setMapMode(mapMode: MapMode) {
        // The mode is stored by its int id, which is the form migrateMapMode converts legacy
        // strings into.
        context.putPrefInt(
            "config",
            pref = "map_mode",
            value = mapMode.id
        )
    }
}
