package gps

import android.content.Context
import app.util8.getPrefBoolean

/**
 * Whether the own-location icon treats GPS as always got: the debug menu's forced-GPS switch, kept
 * with the other debug values in the "CONFIG_DEBUG_SETTING" preferences (key PREF_KEY_GPS_FORCED);
 * off unless set.
 */
object GpsAvailability {
    @JvmStatic
    fun isGpsForced(context: Context): Boolean =
        getPrefBoolean(context, "CONFIG_DEBUG_SETTING", "PREF_KEY_GPS_FORCED", false)
}
