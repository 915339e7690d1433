package app.util8

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MapDirection

/**
 * Picks the settings label string for each map direction; any other value falls back to the
 * start-navi-none string.
 */
fun MapDirection.getMapDirectionStringRes(): Int {
    return when(this) {
        MapDirection.NorthUp2D -> R.string.setting_map_map_direction_north_up_2d
        MapDirection.HeadingUp2D -> R.string.setting_map_map_direction_heading_up_2d
        MapDirection.HeadingUp3D -> R.string.setting_map_map_direction_heading_up_3d
        else -> R.string.setting_map_map_direction_start_navi_none
    }
}
