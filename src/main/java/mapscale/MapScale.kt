package mapscale

import com.sysazo.local.bike.R

/**
 * The magnification of the route progress map; [value] is the code the map presenter takes and
 * stores, with 0 for the normal scale; [textResId] is the label the route simulation shows for it.
 */
enum class MapScale(val value: Int, val textResId: Int) {
    NORMAL(0, R.string.route_simulation_speed_1x),
    X2(1, R.string.route_simulation_speed_2x),
    X4(2, R.string.route_simulation_speed_4x),
    X8(3, R.string.route_simulation_speed_8x);

    companion object
}
