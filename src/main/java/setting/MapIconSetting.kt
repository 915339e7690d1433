package setting

import android.content.Context
import app.util8.getPrefBoolean

/**
 * Which map spot icons the rider has turned on, read from the same stored choices as the phone's
 * map icon settings: one flag per spot, keyed by its tags joined with ".".
 */
class MapIconSetting private constructor(private val context: Context) {

    /**
     * A spot with no stored choice uses [initValue], its default visibility.
     */
    fun isEnabled(tags: List<String>, initValue: Boolean): Boolean =
        context.getPrefBoolean("config", tags.joinToString("."), initValue)

    companion object {
        fun getInstance(context: Context): MapIconSetting = MapIconSetting(context.applicationContext)
    }
}
