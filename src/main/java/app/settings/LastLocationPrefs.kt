/*
 * Reads the last saved location from one preference file as two integer coordinate indexes plus a
 * Long timestamp, with -1 standing for a missing entry. lastLocation combines them into a Coord
 * and timestamp pair only when all three are present and otherwise returns null.
 */
package app.settings

import android.content.Context
import app.util8.getPrefInt
import app.util8.getPrefLong
import com.sysazo.local.bike.data.Coord

class LastLocationPrefs(private val context: Context) {
    val lastLocation: Pair<Coord, Long>?
        get() {
            val latitudeIndex = latitudeIndex
            val longitudeIndex = longitudeIndex
            // The literal file name here is the same as FILE_NAME, so all three values come from
            // one file.
            val timeStampIndex = context.getPrefLong(
                "last_location_preferences_v7",
                "last_location_time_stamp_index",
                -1L
            )
            // A stored value that is itself -1 cannot be told apart from a missing one and also
            // yields null.
            return if (latitudeIndex != -1 && longitudeIndex != -1 && timeStampIndex != -1L) {
                Pair(Coord(latitudeIndex, longitudeIndex), timeStampIndex)
            } else null
        }

    val latitudeIndex: Int
        get() = context.getPrefInt(FILE_NAME, KEY_LATITUDE, -1)
    val longitudeIndex: Int
        get() = context.getPrefInt(FILE_NAME, KEY_LONGITUDE, -1)

    companion object {
        private const val FILE_NAME = "last_location_preferences_v7"
        private const val KEY_LATITUDE = "last_location_latitude_index"
        private const val KEY_LONGITUDE = "last_location_longitude_index"
    }
}
