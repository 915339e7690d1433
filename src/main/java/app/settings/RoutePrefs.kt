/*
 * Reads route settings from the "config" preference file. Before reading, it moves any older
 * stored form of a setting into its current string form. Each getter does this conversion when it
 * is read, so the first read after an upgrade also writes, and later reads find only the new
 * value.
 */
package app.settings

import android.content.Context
import android.content.Context.MODE_PRIVATE
import app.time.Clock
import app.util8.containsPref
import app.util8.getPrefString
import app.util8.putPrefString
import app.util8.removePref
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.setting.AlongsideOptionType
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.data.setting.JamAvoidanceSetting

class RoutePrefs(val context: Context) {

    val carType: CarType
        get() {
            val key = "DISPLACEMENT"
            val prefName = "config"
            // A legacy displacement number is moved into "config" as the matching car type key
            (context.getSharedPreferences("CONFIG_ROUTE", MODE_PRIVATE).all
                .filterValues { it is Int }
                .get("DISPLACEMENT") as Int?)
                ?.let { displacement ->
                    if (!context.containsPref(prefName, "DISPLACEMENT")) {
                        // A value already stored under the new key is kept. A displacement that
                        // matches no car type becomes BIKE_400.
                        context.putPrefString(
                            name = prefName,
                            pref = key,
                            value = (CarType.entries.firstOrNull { it.displacement == displacement }
                                ?: CarType.BIKE_400).key
                        )
                    }
                    // Runs even when the new key already existed. This way the legacy value is
                    // read and migrated at most once.
                    context.removePref("CONFIG_ROUTE", "DISPLACEMENT")
                }

            return CarType.get(context.getPrefString(prefName, key, "NORMAL"))
        }

    val jamAvoidance: JamAvoidanceSetting
        get() {
            // A legacy boolean setting is rewritten as a setting key
            val value = context.getSharedPreferences("config", MODE_PRIVATE).all["navi_traffic"]
            // Only a Boolean triggers the conversion: true becomes NORMAL and false becomes OFF.
            // The chosen key is written back before it is returned.
            if (value is Boolean) {
                return (if (value) JamAvoidanceSetting.NORMAL else JamAvoidanceSetting.OFF).apply {
                    context.putPrefString("config", "navi_traffic", this.key)
                }
            }

            return JamAvoidanceSetting.findByKey(
                context.getPrefString(
                    "config",
                    "navi_traffic",
                    "OFF",
                )
            )
        }

    fun setAlongsideOption(type: AlongsideOptionType) = context.putPrefString("config","navi_along_side", type.key)

    companion object {
        // Taken once, when the companion is first loaded, not on each read.
        val DEFAULT_ROUTE_DATE = Clock.now()
        val DEFAULT_ROUTE_PRIORITIES = listOf(RoutePriority.RECOMMEND)
    }
}
