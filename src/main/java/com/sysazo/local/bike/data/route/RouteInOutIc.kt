/*
 * Describes an interchange where a route meets a highway, with its time, type, distance and
 * position, and derives an area name by stripping interchange suffixes from the callout name.
 */
package com.sysazo.local.bike.data.route

import com.sysazo.local.bike.data.Coord
import java.util.Date

data class RouteInOutIc(
    val icCalloutName: String,
    val name: String,
    val roadName: String,
    val highwayUpDown: Int?,
    val date: Date,
    val arrivalMinute: Int,
    val icType: IcType,
    val distance: Int,
    val coord: Coord,
) {
    /**
     * E.g. "横浜IC" gives "横浜"; a name holding none of the listed words comes back whole, since
     * substringBefore keeps the string when the delimiter is missing.
     */
    val areaName
        get() = icCalloutName.substringBefore(ATTACHED_WORD_LIST)

    // Cuts the string before each delimiter in turn
    private fun String.substringBefore(delimiters: List<String>): String {
        var result = this
        delimiters.forEach { result = result.substringBefore(it) }
        return result
    }

    companion object {
        val ATTACHED_WORD_LIST = listOf("IC", "ＩＣ", "出入口")
    }
}
