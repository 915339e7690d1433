/*
 * Builds a route-result request for a feature course from integer start, goal and numbered via
 * parameters in a URI, and navigates to the result screen. All fields, including the via list, are
 * parsed at construction. invoke requires both goal coordinates and fills a missing start from the
 * last saved location. It then sends a fixed request: current time, START basis, no jam-avoidance
 * choice, no NTJ service and no back URL.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.map.control.MapController
import app.settings.LastLocationPrefs
import app.util8.snack
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType.CURRENT
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType.NORMAL
import com.sysazo.local.bike.presentation.routesearch.result.DeviceAction
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragmentArgs
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeatureCourseRouteResultDeviceActionItem(private val actionUri: Uri) : DeviceActionItem() {

    private val startName: String = actionUri.getQueryParameter(DeviceTagParameter.S_NAME.parameter)
        ?: RouteSpotName.Unknown.name

    /**
     * toIntOrNull yields null for an absent or non-integer value, so "35.6" counts as missing.
     */
    private val startLat: Int? = actionUri.getQueryParameter(DeviceTagParameter.S_LAT.parameter)
        ?.toIntOrNull()

    private val startLon: Int? = actionUri.getQueryParameter(DeviceTagParameter.S_LON.parameter)
        ?.toIntOrNull()

    private val goalName: String = actionUri.getQueryParameter(DeviceTagParameter.G_NAME.parameter)
        ?: RouteSpotName.Unknown.name

    private val goalLat: Int? = actionUri.getQueryParameter(DeviceTagParameter.G_LAT.parameter)
        ?.toIntOrNull()

    private val goalLon: Int? = actionUri.getQueryParameter(DeviceTagParameter.G_LON.parameter)
        ?.toIntOrNull()

    // Via spots are read as via1, via2, ... until one lacks a valid coordinate
    private val viaSpotList: List<RouteResultLocation> = mutableListOf<RouteResultLocation>().apply {
        // For example, if via1_lat, via1_lon and via2_lat are present but via2_lon is not, only
        // via1 is added, and via3 is never read.
        var index = ViaIndexStart
        while (true) {
            // Parameter names are built from the companion constants, giving via1_lat, via1_lon
            // and via1_name for index 1.
            val lat = actionUri.getQueryParameter("$ViaParamPrefix${index}$ViaLatSuffix")?.toIntOrNull()
            val lon = actionUri.getQueryParameter("$ViaParamPrefix${index}$ViaLonSuffix")?.toIntOrNull()
            if (lat == null || lon == null) {
                break
            }
            val name = actionUri.getQueryParameter("$ViaParamPrefix${index}$ViaNameSuffix")
                ?: RouteSpotName.Unknown.name
            add(RouteResultLocation(spot = name, latIndex = lat, lonIndex = lon))
            index++
        }
    }

    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        val gLat = goalLat
        val gLon = goalLon
        if (gLat == null || gLon == null) {
            showErrorSnack(currentFragment)
            return
        }

        var peltaRiaType = NORMAL
        var sLat = startLat
        var sLon = startLon
        var sName = startName

        // If either start coordinate is missing, both are replaced together, so a lone s_lat is
        // ignored; the name becomes Current and the type becomes CURRENT.
        if (sLat == null || sLon == null) {
            val context = currentFragment.requireContext()
            val lastLocation = LastLocationPrefs(context)
            sLat = lastLocation.getLatitudeIndex()
            sLon = lastLocation.getLongitudeIndex()
            sName = RouteSpotName.Current.name
            peltaRiaType = CURRENT
        }

        // -1 counts as no position here even when it came directly from the URI.
        if (sLat == -1 || sLon == -1) {
            showErrorSnack(currentFragment)
            return
        }

        // Passed by position; the three nulls leave those fields unset, including any spot code.
        val routeSStation = RouteResultLocation(
            sName,
            sLat,
            sLon,
            null,
            null,
            null,
            peltaRiaType,
        )

        val routeGStation = RouteResultLocation(
            spot = goalName,
            latIndex = gLat,
            lonIndex = gLon,
        )

        // Only the locations vary; the time is taken when invoke runs, and the other options are
        // fixed defaults.
        val deviceAction = DeviceAction(
            sDestination = routeSStation,
            gDestination = routeGStation,
            viaSpotList = viaSpotList,
            date = Date(),
            timeBasis = RouteTimeBasis.START,
            jamAvoidance = null,
            isNavigationEnableFreeMember = false,
            ntjService = null,
            backPageUrl = null,
        )

        val navArgs = RouteResultFragmentArgs.Builder(deviceAction).build().toBundle()

        // The 500 ms wait runs in lifecycleScope, so navigation is dropped if the fragment is
        // destroyed first.
        currentFragment.lifecycleScope.launch {
            delay(NavigateDelayMillis)
            currentFragment.findNavController().navigate(R.id.fragment_route_search_result, navArgs, null)
        }
    }

    private fun showErrorSnack(fragment: Fragment) {
        fragment.view.snack(R.string.route_search_error)
    }

    /**
     * ViaIndexStart sets the first index the via loop reads; via0 is never read.
     */
    companion object {
        private const val NavigateDelayMillis = 500L
        private const val ViaParamPrefix = "via"
        private const val ViaLatSuffix = "_lat"
        private const val ViaLonSuffix = "_lon"
        private const val ViaNameSuffix = "_name"
        private const val ViaIndexStart = 1
    }
}
