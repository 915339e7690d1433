package mapsetting

import android.content.Context

/**
 * Map settings the car map reads from the phone's "config" preferences.
 */
class MapSetting private constructor(private val context: Context) {

    /**
     * The destination direction line: the legacy string value (OFF/ON_WIDE/ON_NARROW) while it is
     * still stored, else the boolean the phone writes now (on: ON_WIDE, off: OFF; a missing key
     * means on, as NaviPrefs reads it).
     */
    val destinationLineSetting: DestinationLineSetting?
        get() {
            val value = context.getSharedPreferences("config", Context.MODE_PRIVATE).all["destination_direction_line"]
            return when (value) {
                is String -> DestinationLineSetting.fromKey(value) ?: DestinationLineSetting.ON_WIDE
                is Boolean -> if (value) DestinationLineSetting.ON_WIDE else DestinationLineSetting.OFF
                else -> DestinationLineSetting.ON_WIDE
            }
        }

    companion object {
        @Volatile
        private var instance: MapSetting? = null

        @JvmStatic
        fun getInstance(context: Context): MapSetting =
            instance ?: synchronized(this) {
                instance ?: MapSetting(context.applicationContext).also { instance = it }
            }
    }
}
