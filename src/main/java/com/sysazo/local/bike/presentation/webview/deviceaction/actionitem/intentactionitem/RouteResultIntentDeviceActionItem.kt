/*
 * Turns a deep-link Uri that carries route-search query parameters into a navigation to the route
 * search result screen. The init block reads every parameter from actionUri once, at construction.
 * It uses -1 for coordinates that are missing or not integers and falls back to defaults for the
 * other fields. invoke then gates jam-avoidance requests on membership, checks the destination and
 * fills a missing origin from the last known location. It then wraps everything in a DeviceAction
 * bundle and navigates after a short delay.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem

import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.deviceaction.DeviceTagDriveViaParameter
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.deviceaction.IntentNtjService
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.presentation.routesearch.result.DeviceAction
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragmentArgs
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.MemberPageDeviceActionItem
import com.sysazo.local.bike.usecase.MemberUseCase

import java.net.URLDecoder
import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.settings.LastLocationPrefs

import app.map.control.MapController

import androidx.navigation.fragment.NavHostFragment

import org.kodein.di.direct
import org.kodein.di.generic.instanceOrNull

import app.util8.snack

/**
 * Coordinates are Int values and are passed to RouteResultLocation as latMillSec and lonMillSec.
 * The origin fields are vars because invoke overwrites them with the last known location.
 */
class RouteResultIntentDeviceActionItem(private val actionUri: Uri) : DeviceActionItem() {
    // 出発地
    private var oName: String
    /**
     * -1 means the parameter was absent or not an integer. If either origin coordinate is -1,
     * invoke replaces both.
     */
    private var oLat: Int
    private var oLon: Int

    // 目的地
    private val dName: String
    /**
     * -1 means absent or not an integer. invoke stops with an error snack if either value is -1,
     * and checks this before any origin fallback.
     */
    private val dLat: Int
    private val dLon: Int

    // 経由地
    private val vList = mutableListOf<Triple<String, Int, Int>>()

    // 指定時刻
    private val date: Date
    /**
     * GOAL only when BASIS equals the DRIVE_BASIS_GOAL parameter. Any other value, or no BASIS at
     * all, gives START.
     */
    private val timeBasis: RouteTimeBasis

    /**
     * true for ON, false for OFF, and null when the parameter is absent or unrecognised. Only true
     * triggers the membership check in invoke.
     */
    private val jamAvoidance: Boolean?

    // 無料モード
    private val isNavigationEnableFreeMember: Boolean

    // 判子
    private val isFromHankoSite: Boolean

    private var mapStateController: MapController? = null

    private val ntjService: IntentNtjService?

    override fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        this.mapStateController = mapStateController
        val isMember = isMember(currentFragment)

        // A non-member who asks for jam avoidance is handed to MemberPageDeviceActionItem with the
        // same Uri, and no route navigation happens. Members, and the false or null cases,
        // continue.
        when (jamAvoidance) {
            true -> if (!isMember) {
                // 非会員が渋滞回避フラグを含むIntentをうけとった時は、会員ページに遷移
                MemberPageDeviceActionItem(actionUri).invoke(currentFragment, mapStateController)
                return
            }
            else -> Unit
        }

        if (dLat == -1 || dLon == -1) {
            currentFragment.showErrorSnack()
            return
        }

        var spotType = PeltaRiaType.NORMAL

        // Both origin coordinates come from LastLocationPrefs, even if only one was missing. The
        // name becomes Current and the spot type CURRENT.
        if (oLat == -1 || oLon == -1) {
            val prepResult = LastLocationPrefs(currentFragment.requireContext())
            oLat = prepResult.latitudeIndex
            oLon = prepResult.longitudeIndex
            oName = RouteSpotName.Current.name
            spotType = PeltaRiaType.CURRENT
        }

        // Checked again after the fallback. If the stored location also yields -1, no origin
        // exists and an error snack is shown.
        if (oLat == -1 || oLon == -1) {
            currentFragment.showErrorSnack()
            return
        }

        val startLocation = RouteResultLocation(oName, oLat, oLon, null, null, null, spotType)
        val endLocation = RouteResultLocation(name = dName, latMillSec = dLat, lonMillSec = dLon)
        // Via points keep the order of DeviceTagDriveViaParameter.values(), because init adds them
        // in that order and skips invalid ones.
        val viaLocationList = vList.map { RouteResultLocation(name = it.first, latMillSec = it.second, lonMillSec = it.third) }

        val bundle = RouteResultFragmentArgs.Builder(
            DeviceAction(
                origin = startLocation,
                goal = endLocation,
                viaList = viaLocationList,
                date = date,
                timeBasis = timeBasis,
                isJamAvoidance = jamAvoidance,
                isNavigationEnableFreeMember = isNavigationEnableFreeMember,
                ntjService = ntjService,
                backUrl = backPageUrl
            )
        ).build().toBundle()

        // Runs in the fragment's lifecycleScope, so the delayed navigation is cancelled if that
        // lifecycle is destroyed within the 500 ms.
        currentFragment.lifecycleScope.launch {
            delay(500L)
            NavHostFragment.findNavController(currentFragment).navigate(R.id.fragment_route_search_result, bundle, null)
        }
    }

    private fun getQueryParameter(param: DeviceTagParameter): String? {
        return actionUri.getQueryParameter(param.parameter)
    }

    /**
     * Returns null when lat or lon is absent or not an integer, which drops that via point. For
     * example, lat "35000000" with no lon gives lon -1 and so null. A missing name becomes
     * Unknown.
     */
    private fun getQueryParameter(param: DeviceTagDriveViaParameter): Triple<String, Int, Int>? {
        val lat = actionUri.getQueryParameter(param.paramLat)?.toIntOrNull() ?: -1
        val lon = actionUri.getQueryParameter(param.paramLon)?.toIntOrNull() ?: -1
        val name = actionUri.getQueryParameter(param.paramName) ?: RouteSpotName.Unknown.name

        if (lat == -1 || lon == -1) return null

        return Triple(name, lat, lon)
    }

    /**
     * Decodes the value as UTF-8 with URLDecoder. A null input stays null.
     */
    private fun getBackUrl(url: String?): String? {
        return url?.let {
            URLDecoder.decode(it, "UTF-8")
        }
    }

    private val backPageUrl: String?

    private fun isMember(fragment: Fragment): Boolean {
        // Returns false when there is no host Kodein or no MemberUseCase instance.
        return fragment.hostKodein()?.direct?.instanceOrNull<MemberUseCase>()?.isMember ?: false
    }

    private fun Fragment.showErrorSnack() {
        view.snack(R.string.route_search_error)
    }

    val gpsSequence: String?

    fun isFromHankoSite() = isFromHankoSite

    init {
        dLat = getQueryParameter(DeviceTagParameter.D_LAT)?.toIntOrNull() ?: -1
        dLon = getQueryParameter(DeviceTagParameter.D_LON)?.toIntOrNull() ?: -1
        dName = getQueryParameter(DeviceTagParameter.D_NAME) ?: RouteSpotName.Unknown.name
        oLat = getQueryParameter(DeviceTagParameter.O_LAT)?.toIntOrNull() ?: -1
        oLon = getQueryParameter(DeviceTagParameter.O_LON)?.toIntOrNull() ?: -1
        oName = getQueryParameter(DeviceTagParameter.O_NAME) ?: RouteSpotName.Unknown.name
        // Parsed with the minute-unit datetime format. With no DRIVE_DATETIME parameter, the time
        // of construction is used.
        date = getQueryParameter(DeviceTagParameter.DRIVE_DATETIME)
            ?.let { DateFormat.DATETIME_UNIT_MINUTE.toDate(it) }
            ?: Date()
        timeBasis = getQueryParameter(DeviceTagParameter.BASIS)?.let { basis ->
            when (basis) {
                DeviceTagParameter.DRIVE_BASIS_GOAL.parameter -> RouteTimeBasis.GOAL
                else -> RouteTimeBasis.START
            }
        } ?: RouteTimeBasis.START

        jamAvoidance = getQueryParameter(DeviceTagParameter.JAM_AVOIDANCE)?.let { value ->
            when (value) {
                DeviceTagParameter.JAM_AVOIDANCE_ON.parameter -> true
                DeviceTagParameter.JAM_AVOIDANCE_OFF.parameter -> false
                else -> null
            }
        }
        // true for any non-blank PT_CD value.
        isNavigationEnableFreeMember =
            getQueryParameter(DeviceTagParameter.PT_CD).orEmpty().isNotBlank()
        // takeIf keeps PT_CD only when it equals one specific value and yields null otherwise, so
        // this is true only for that value. isNavigationEnableFreeMember is therefore also true
        // whenever this is true.
        isFromHankoSite = !getQueryParameter(DeviceTagParameter.PT_CD)
            ?.takeIf { it == "hanshinexp" }
            .isNullOrBlank()
        gpsSequence = getQueryParameter(DeviceTagParameter.GPS_SEQ)
        backPageUrl = getBackUrl(getQueryParameter(DeviceTagParameter.BACK_URL))
        // The hanko source forces SP_HANKO whatever NTJ_SERVICE says. Otherwise the result of
        // findById is used, which is null when the parameter is absent.
        ntjService = if (isFromHankoSite) {
            IntentNtjService.SP_HANKO
        } else {
            getQueryParameter(DeviceTagParameter.NTJ_SERVICE)?.let {
                IntentNtjService.findById(it)
            }
        }

        // Each via parameter set is tried in enum order. Sets with a missing or invalid coordinate
        // add nothing.
        DeviceTagDriveViaParameter.values().forEach { param ->
            getQueryParameter(param)?.let { viaParam ->
                vList.add(viaParam)
            }
        }
    }
}
