/*
 * Turns an action URI into an ordered list of route spots and opens the route search screen with
 * them. Up to five via spots and one destination are each parsed once, at construction, from their
 * own name, code, latitude and longitude query parameters. Invoke then only navigates, wrapping
 * the prepared list in a DesignatedRouteSearchSpotData argument. Because properties initialize in
 * declaration order, the spot properties must stay above the list that collects them.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData
import app.map.control.MapController
import androidx.navigation.fragment.NavHostFragment

class DriveCourseDeviceActionItem(actionUri: Uri) : DeviceActionItem() {
    /**
     * A spot exists only if its name parameter is present; its code may still be null, and a
     * missing latitude or longitude becomes 0.
     */
    private val viaSpot1: Spot? = run {
        if (get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_NAME_1) != null) {
            val name = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_NAME_1)
            val code = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_CODE_1)
            val latitude = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_LAT_1)
            val longitude = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_LON_1)
            // Coordinates are parsed with String.toInt, so a value such as "128000" gives 128000,
            // while a decimal like "35.6" or any non-integer text throws NumberFormatException
            // during construction.
            Spot(
                code = code,
                coord = Coord(
                    latitude?.toInt() ?: 0,
                    longitude?.toInt() ?: 0
                ),
                name = name
            )
        } else {
            null
        }
    }

    /**
     * Same rule as the first via spot, reading the parameters numbered 2.
     */
    private val viaSpot2: Spot? = run {
        if (get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_NAME_2) != null) {
            val name = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_NAME_2)
            val code = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_CODE_2)
            val latitude = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_LAT_2)
            val longitude = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_LON_2)
            Spot(
                code = code,
                coord = Coord(
                    latitude?.toInt() ?: 0,
                    longitude?.toInt() ?: 0
                ),
                name = name
            )
        } else {
            null
        }
    }

    /**
     * Third via spot, built under the same name-present rule.
     */
    private val viaSpot3: Spot? = run {
        if (get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_NAME_3) != null) {
            val name = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_NAME_3)
            val code = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_CODE_3)
            val latitude = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_LAT_3)
            val longitude = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_LON_3)
            Spot(
                code = code,
                coord = Coord(
                    latitude?.toInt() ?: 0,
                    longitude?.toInt() ?: 0
                ),
                name = name
            )
        } else {
            null
        }
    }

    /**
     * Fourth via spot; null when its name parameter is missing.
     */
    private val viaSpot4: Spot? = run {
        if (get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_NAME_4) != null) {
            val name = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_NAME_4)
            val code = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_CODE_4)
            val latitude = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_LAT_4)
            val longitude = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_LON_4)
            Spot(
                code = code,
                coord = Coord(
                    latitude?.toInt() ?: 0,
                    longitude?.toInt() ?: 0
                ),
                name = name
            )
        } else {
            null
        }
    }

    /**
     * Fifth via spot; this class reads no more than five via spots.
     */
    private val viaSpot5: Spot? = run {
        if (get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_NAME_5) != null) {
            val name = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_NAME_5)
            val code = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_CODE_5)
            val latitude = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_LAT_5)
            val longitude = get(actionUri, DeviceTagParameter.DRIVE_COURSE_VIA_SPOT_LON_5)
            Spot(
                code = code,
                coord = Coord(
                    latitude?.toInt() ?: 0,
                    longitude?.toInt() ?: 0
                ),
                name = name
            )
        } else {
            null
        }
    }

    /**
     * The destination follows the same rule with its own parameters; without a destination name it
     * is null and is left out of the list.
     */
    private val destinationSpot: Spot? = run {
        if (get(actionUri, DeviceTagParameter.DRIVE_COURSE_DESTINATION_SPOT_NAME) != null) {
            val name = get(actionUri, DeviceTagParameter.DRIVE_COURSE_DESTINATION_SPOT_NAME)
            val code = get(actionUri, DeviceTagParameter.DRIVE_COURSE_DESTINATION_SPOT_CODE)
            val latitude = get(actionUri, DeviceTagParameter.DRIVE_COURSE_DESTINATION_SPOT_LAT)
            val longitude = get(actionUri, DeviceTagParameter.DRIVE_COURSE_DESTINATION_SPOT_LON)
            Spot(
                code = code,
                coord = Coord(
                    latitude?.toInt() ?: 0,
                    longitude?.toInt() ?: 0
                ),
                name = name
            )
        } else {
            null
        }
    }

    /**
     * Collects the present spots in fixed order, via 1 to 5 and then the destination, skipping
     * nulls without leaving gaps. With only via 2 and a destination given, the list is [via 2,
     * destination] of size 2; with no names at all it is empty.
     */
    private val driveCourseSpotList = mutableListOf<Spot>().apply {
        viaSpot1?.let { add(it) }
        viaSpot2?.let { add(it) }
        viaSpot3?.let { add(it) }
        viaSpot4?.let { add(it) }
        viaSpot5?.let { add(it) }
        destinationSpot?.let { add(it) }
    }

    /**
     * Returns the raw query value for a tag, or null when the URI lacks it; as a member function
     * it can be called inside the property initializers above.
     */
    private fun get(uri: Uri, tag: DeviceTagParameter): String? {
        return uri.getQueryParameter(tag.parameter)
    }

    override fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        // Passes the list built at construction, so repeated invocations send the same spots; the
        // argument is stored under the key "designatedRouteSpotData", and no NavOptions are given.
        NavHostFragment.findNavController(currentFragment).navigate(R.id.fragment_route_search_top, Bundle().apply {
                putParcelable(
                    "designatedRouteSpotData",
                    DesignatedRouteSearchSpotData(driveCourseSpotList)
                )
            }, null)
    }
}
