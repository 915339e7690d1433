package app.settings

import android.content.Context
import android.content.Context.MODE_PRIVATE
import app.util8.containsPref
import app.util8.getPrefBoolean
import app.util8.getPrefInt
import app.util8.putPrefBoolean
import app.util8.putPrefInt
import app.util8.putPrefString
import app.util8.removePref
import com.sysazo.local.bike.data.setting.BackgroundNavigation
import kotlin.math.roundToInt
import navi.DisplayMode

class NaviPrefs(val context: Context) {

    /** The member's course (pro or not), for settings that only pro members get. */
    val memberPrefs: Lazy<AuthPrefs> = lazy { AuthPrefs(context) }

    /** The app's own records ("app_info_v7"), e.g. whether it has been started before. */
    val appInfoPrefs: Lazy<AppPrefs> = lazy { AppPrefs(context) }

    fun getGuidanceVolume(): Int {
        // A legacy float volume is converted into a percentage, scaled by the legacy boost factor
        val value = context.getSharedPreferences("config", MODE_PRIVATE).all
            .filterValues { it is Float }
            .get("navi_guidance_volume") as Float?

        if (value != null) {
            // Example: a volume of 0.8 with a boost of 1.25 is stored as 100; without a boost it
            // is stored as 80.
            val up = context.getSharedPreferences("config", MODE_PRIVATE).all
                .filterValues { it is Float }
                .get("navi_guidance_volume_up") as Float?

            context.putPrefInt(
                name = "config",
                pref = "navi_guidance_volume",
                value = (value * 100 * (up ?: 1f)).roundToInt(),
            )
        }

        // The Int written above replaces the Float under the same key, so the Float lookup misses
        // afterwards and conversion happens once; it must run before this read.
        return context.getPrefInt("config", "navi_guidance_volume", 100)
    }

    fun isDestinationDirectionLineOn(): Boolean {
        // A legacy string setting is rewritten as a boolean under the same key
        val value = context.getSharedPreferences("config", MODE_PRIVATE).all
            .filterValues { it is String }
            .get("destination_direction_line") as String?

        when (value) {
            "OFF" -> context.putPrefBoolean("config", "destination_direction_line", false)
            "ON_WIDE", "ON_NARROW" -> context.putPrefBoolean("config", "destination_direction_line", true)
        }

        // Other strings are left as they are. Once a Boolean is written, the String lookup misses,
        // so the rewrite happens once. A missing key means on.
        return context.getPrefBoolean("config", "destination_direction_line", true)
    }

    val isMapGuidanceImageOn: Boolean
        get() = context.getPrefBoolean("config", "map_guidance_image", true)

    // Moves a boolean from another preference file into "config" unless it is already set there
    fun migrateBooleanPref(prefName: String, oldKey: String, newKey: String) {
        val value = context.getSharedPreferences(prefName, MODE_PRIVATE).all
            .filterValues { it is Boolean }
            .get(oldKey) as Boolean?

        if (value != null) {
            // A value already present in "config" wins over the migrated one.
            if (!context.containsPref("config", newKey)) {
                context.putPrefBoolean("config", newKey, value)
            }
            // The old key is removed either way, so the move never repeats.
            context.removePref(prefName, oldKey)
        }
    }

    fun setNaviMode(naviMode: DisplayMode) {
        // Stores the enum constant's name, so renaming a DisplayMode entry changes the stored
        // text.
        context.putPrefString("config", "pref_key_navi_mode", naviMode.name)
    }

    companion object {
        val DEFAULT_BACKGROUND_NAVIGATION_KEY = BackgroundNavigation.DEFAULT.key
        const val DEFAULT_NAVI_MODE = "MAP"
    }
}
