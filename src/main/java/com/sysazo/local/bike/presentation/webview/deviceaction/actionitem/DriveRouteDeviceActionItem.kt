/*
 * Turns a drive-route device-action URI into a route search and opens the route-result screen with
 * it. The constructor reads every query parameter once and stores the results: the goal, an
 * optional origin, via spots, a time and its basis, the jam-avoidance choice, partner flags, the
 * NTJ service and a back URL. invoke then works only from those stored fields. A goal without a
 * coordinate, or a start position of -1, ends in an error snack. A missing origin is replaced by
 * the last saved location. Navigation is launched in the fragment's lifecycle scope after a 500 ms
 * delay.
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
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat.DATETIME_UNIT_MINUTE
import com.sysazo.local.bike.data.deviceaction.DeviceTagDriveViaParameter
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.BACK_URL
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.DRIVE_BASIS
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.DRIVE_BASIS_GOAL
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.DRIVE_DATETIME
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.DRIVE_D_LAT
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.DRIVE_D_LON
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.DRIVE_D_NM
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.DRIVE_O_LAT
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.DRIVE_O_LON
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.DRIVE_O_NM
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.D_SPOT_CODE
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.GPS_SEQ
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.NTJ_SERVICE
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.O_SPOT_CODE
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter.PT_CD
import com.sysazo.local.bike.data.deviceaction.IntentNtjService
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType.CURRENT
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType.NORMAL
import com.sysazo.local.bike.presentation.routesearch.result.DeviceAction
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragmentArgs
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.webview.deviceaction.DeviceActionCoordinateParser
import java.net.URLDecoder
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DriveRouteDeviceActionItem(
    actionUri: Uri
) : DeviceActionItem() {
    /**
     * Goal values come from the DRIVE_D_* parameters; gCoord is null whenever
     * DeviceActionCoordinateParser.parse returns null, and invoke then stops with the error snack.
     */
    private val gName: String
    private val gCoord: Coord?
    private val gCode: String?
    private val sName: String
    /**
     * A null sCoord makes invoke build the origin from the last saved location instead of these
     * origin values.
     */
    private val sCoord: Coord?
    private val sCode: String?
    private val vList = mutableListOf<ViaSpot>()
    /**
     * When DRIVE_DATETIME is absent, the current time at construction is used, not the time invoke
     * runs.
     */
    private val date: Date
    private val timeBasis: RouteTimeBasis
    /**
     * Three states: true or false only for the exact ON or OFF values, and null for any other
     * value or when the parameter is absent.
     */
    private val jamAvoidance: Boolean?
    private val isNavigationEnableFreeMember: Boolean
    val isFromHankoSite: Boolean
    val gpsSequence: String?
    private val backPageUrl: String?
    private val ntjService: IntentNtjService?

    init {
        // Spot names fall back to RouteSpotName.Unknown.name, so gName and sName are never null.
        gName = actionUri.getQueryParameter(DRIVE_D_NM.parameter) ?: RouteSpotName.Unknown.name
        gCoord = parseCoord(actionUri, DRIVE_D_LAT, DRIVE_D_LON)
        gCode = actionUri.getQueryParameter(D_SPOT_CODE.parameter)

        sName = actionUri.getQueryParameter(DRIVE_O_NM.parameter) ?: RouteSpotName.Unknown.name
        sCoord = parseCoord(actionUri, DRIVE_O_LAT, DRIVE_O_LON)
        sCode = actionUri.getQueryParameter(O_SPOT_CODE.parameter)

        date = actionUri.getQueryParameter(DRIVE_DATETIME.parameter)?.let {
            DATETIME_UNIT_MINUTE.toDate(it)
        } ?: Date()

        // Only the exact DRIVE_BASIS_GOAL value selects GOAL; a missing or unrecognised value
        // means START.
        timeBasis = when (actionUri.getQueryParameter(DRIVE_BASIS.parameter)) {
            DRIVE_BASIS_GOAL.parameter -> RouteTimeBasis.GOAL
            else -> RouteTimeBasis.START
        }

        jamAvoidance = when (actionUri.getQueryParameter(DeviceTagParameter.JAM_AVOIDANCE.parameter)) {
            DeviceTagParameter.JAM_AVOIDANCE_ON.parameter -> {
                true
            }

            DeviceTagParameter.JAM_AVOIDANCE_OFF.parameter -> {
                false
            }

            else -> {
                null
            }
        }

        // PT_CD is read twice with different rules. Any non-blank value sets
        // isNavigationEnableFreeMember, but only exactly "hanshinexp" sets isFromHankoSite. For
        // example, pt_cd=abc gives true and false.
        val ptCd = actionUri.getQueryParameter(PT_CD.parameter)
        isNavigationEnableFreeMember = ptCd.isNullOrBlank().not()

        val ptCode = actionUri.getQueryParameter(PT_CD.parameter)?.takeIf { it == "hanshinexp" }
        isFromHankoSite = ptCode.isNullOrBlank().not()

        gpsSequence = actionUri.getQueryParameter(GPS_SEQ.parameter)

        // URLDecoder.decode throws IllegalArgumentException on a malformed percent escape, and
        // that exception would leave the constructor.
        backPageUrl = getBackUrl(actionUri.getQueryParameter(BACK_URL.parameter))

        // For that partner value SP_HANKO is used and NTJ_SERVICE is ignored; otherwise the
        // parameter is looked up with findById.
        ntjService = if (isFromHankoSite) {
            IntentNtjService.SP_HANKO
        } else {
            actionUri.getQueryParameter(NTJ_SERVICE.parameter)?.let { param ->
                IntentNtjService.findById(param)
            }
        }

        // A via spot is added only when its coordinate parses; its code is the first spot code present
        DeviceTagDriveViaParameter.values().forEach { parameters ->
            val name = actionUri.getQueryParameter(parameters.paramName) ?: RouteSpotName.Unknown.name
            // Entries are visited in the enum's declaration order, so vList keeps that order, and
            // an entry without a coordinate is skipped without stopping the loop.
            val coord = DeviceActionCoordinateParser.parse(
                latText = actionUri.getQueryParameter(parameters.paramLat),
                lonText = actionUri.getQueryParameter(parameters.paramLon)
            )
            if (coord != null) {
                val code = parameters.paramSpotCodes.firstNotNullOfOrNull { code ->
                    actionUri.getQueryParameter(code)
                }
                vList.add(ViaSpot(name, coord, code))
            }
        }
    }

    private fun errorSnack(fragment: Fragment) {
        fragment.view.snack(R.string.route_search_error)
    }

    /**
     * A null input stays null, so DeviceAction receives no back URL.
     */
    private fun getBackUrl(url: String?): String? {
        return url?.let { URLDecoder.decode(it, "UTF-8") }
    }

    /**
     * Shared by the goal and origin reads; it differs only in which latitude and longitude
     * parameter pair it passes to the parser.
     */
    private fun parseCoord(
        actionUri: Uri,
        latParam: DeviceTagParameter,
        lonParam: DeviceTagParameter
    ): Coord? {
        return DeviceActionCoordinateParser.parse(
            latText = actionUri.getQueryParameter(latParam.parameter),
            lonText = actionUri.getQueryParameter(lonParam.parameter)
        )
    }

    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        // Copied to a local so the null check below smart-casts it for the rest of the method.
        val gCoord = this.gCoord
        if (gCoord == null) {
            errorSnack(currentFragment)
            return
        }

        var type = NORMAL
        var sName = this.sName
        var sCode = this.sCode

        val context = currentFragment.requireContext()
        val lastLocation = LastLocationPrefs(context)

        // With no origin coordinate, the name becomes Current, the type becomes CURRENT and any
        // origin spot code is dropped, so the result screen does not treat the saved location as a
        // named spot.
        if (sCoord == null) {
            sName = RouteSpotName.Current.name
            type = CURRENT
            sCode = null
        }

        // -1 in either index counts as no position, whether it came from the URI or from
        // LastLocationPrefs, and leads to the error snack below.
        val sLatIndex = sCoord?.lat ?: lastLocation.latitudeIndex
        val sLonIndex = sCoord?.lon ?: lastLocation.longitudeIndex

        if (sLatIndex != -1 && sLonIndex != -1) {
            // Passed by position; the null arguments leave those RouteResultLocation fields unset
            // for the origin.
            val routeSStation = RouteResultLocation(
                sName,
                sLatIndex,
                sLonIndex,
                null,
                sCode,
                null,
                type
            )
            val routeGStation = RouteResultLocation(
                name = gName,
                latMillSec = gCoord.lat,
                lonMillSec = gCoord.lon,
                code = gCode
            )
            // Via locations keep the order of vList, which is the enum order from the constructor.
            val viaSpot = this.vList.map {
                RouteResultLocation(
                    name = it.name,
                    latMillSec = it.coord.lat,
                    lonMillSec = it.coord.lon,
                    code = it.code
                )
            }
            val deviceAction = DeviceAction(
                origin = routeSStation,
                goal = routeGStation,
                viaList = viaSpot,
                date = date,
                timeBasis = timeBasis,
                isJamAvoidance = jamAvoidance,
                isNavigationEnableFreeMember = isNavigationEnableFreeMember,
                ntjService = ntjService,
                backUrl = backPageUrl,
            )

            val navArgs = RouteResultFragmentArgs.Builder(deviceAction).build().toBundle()

            // lifecycleScope is cancelled when the fragment is destroyed, so if that happens
            // within the 500 ms no navigation occurs.
            currentFragment.lifecycleScope.launch {
                delay(500)
                currentFragment.findNavController().navigate(R.id.fragment_route_search_result, navArgs, null)
            }
        } else {
            errorSnack(currentFragment)
        }
    }

    /**
     * A via spot's coordinate is never null, because the constructor only adds spots whose
     * coordinate parsed.
     */
    class ViaSpot(
        val name: String,
        val coord: Coord,
        val code: String?
    )
}
