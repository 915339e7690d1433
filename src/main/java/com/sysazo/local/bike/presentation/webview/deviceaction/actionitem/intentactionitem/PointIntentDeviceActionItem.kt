/*
 * Turns a device action URI into a Spot and opens the spot detail screen with it. Query parameters
 * supply the spot, provider, node and address identifiers and integer lat/lon. The Spot is passed
 * as a bundle through SpotDetailFragmentArgs. No parameter is required: missing identifiers become
 * null, and missing coordinates get fallback values.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem
import app.map.control.MapController
import androidx.navigation.fragment.NavHostFragment

class PointIntentDeviceActionItem(
    private val actionUri: Uri
) : DeviceActionItem() {

    private fun getQueryParameter(param: DeviceTagParameter): String? {
        return actionUri.getQueryParameter(param.parameter)
    }

    override fun invoke(
        currentFragment: Fragment,
        mapStateController: MapController
    ) {
        val spotId = getQueryParameter(DeviceTagParameter.SPOT_ID)
        val provId = getQueryParameter(DeviceTagParameter.PROV_ID)
        val nodeId = getQueryParameter(DeviceTagParameter.NODE_ID)
        val addressCode = getQueryParameter(DeviceTagParameter.ADDRESS_CODE)
        // A missing or non-integer lat falls back to Int.MAX_VALUE and lon to Int.MIN_VALUE; for
        // example, lat=abc gives Int.MAX_VALUE.
        val lat = getQueryParameter(DeviceTagParameter.LAT)?.toIntOrNull() ?: Int.MAX_VALUE
        val lon = getQueryParameter(DeviceTagParameter.LON)?.toIntOrNull() ?: Int.MIN_VALUE

        // The code is built only when both ids exist, for example provId 12 and spotId 345 give
        // "12-345"; otherwise it is null.
        val codeValue =
            if (provId == null || spotId == null) null
            else "$provId-$spotId"

        val coord = Coord(
            lat = lat,
            lon = lon
        )

        val spot = Spot(
            // SpotID系
            code = codeValue,
            nodeId = nodeId,
            addressCode = addressCode,
            coord = coord
        )

        val args = SpotDetailFragmentArgs.Builder(spot).build()

        NavHostFragment.findNavController(currentFragment).navigate(R.id.fragment_spot_detail, args.toBundle(), null)
    }
}
