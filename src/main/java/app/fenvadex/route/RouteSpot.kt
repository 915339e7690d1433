/*
 * Holds a route spot's action type, optional name and time, with a custom toString label.
 */
package app.fenvadex.route

import java.util.Date

data class RouteSpot(
    val type: NaviPartsToggleAction,
    val name: String?,
    val time: Date,
) {
    override fun toString(): String {
        return "FenvaDexRouteSpot(type=$type, name=$name, time=$time)"
    }
}
