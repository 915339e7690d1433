/*
 * Builds a map jump from a device-action URI: the integer latitude, longitude and pin flag are
 * read once at construction. On invoke, it returns to the map screen, centers the map on those
 * coordinates and, unless the pin is turned off, drops a spot marker there.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import app.map.control.MapController
import androidx.navigation.fragment.NavHostFragment

class ShowMapDeviceActionItem(actionUri: Uri) : DeviceActionItem() {
    /**
     * Missing or non-integer values become null. For example, "35.6" fails toIntOrNull, so invoke
     * skips centering.
     */
    private val lat = actionUri.getQueryParameter(DeviceTagParameter.LAT.parameter)?.toIntOrNull()
    private val lon = actionUri.getQueryParameter(DeviceTagParameter.LON.parameter)?.toIntOrNull()

    /**
     * @see DeviceTagParameter.PIN
     */
    private val isShowPin = actionUri.getQueryParameter(DeviceTagParameter.PIN.parameter) != DeviceTagParameter.PIN_OFF.parameter

    override fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        NavHostFragment.findNavController(currentFragment).popBackStack(R.id.fragment_show_map, false)
        // The back-stack pop has already run, so bad coordinates still leave the user on the map
        // screen.
        if (lat == null || lon == null) return
        mapStateController.setCenterLocation(NTGeoLocation(lat, lon), false)
        // The flag is true unless the parameter equals PIN_OFF, so an absent parameter shows the
        // pin.
        if (isShowPin) {
            mapStateController.addSpotMarker(Spot(coord = Coord(lat, lon)))
        }
    }
}
