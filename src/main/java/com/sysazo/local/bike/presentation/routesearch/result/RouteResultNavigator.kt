/*
 * Declares the actions that route-search result logic can ask its host screen to perform, adding
 * to the bottom-sheet navigation it inherits. These actions include leaving the page, moving or
 * fitting the map, opening pages, dialogs, browsers and toasts, starting guidance and logging a
 * chosen priority. Control only flows from the caller into the implementer: every function returns
 * Unit, so a user's answer comes back through the lambda arguments that the dialog methods accept.
 * Two read-only properties expose values the caller reads directly.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.data.my.MyRouteCoordinates
import com.sysazo.local.bike.data.my.RidersRouteResult
import com.sysazo.local.bike.data.opinion.RouteOpinionData
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.route.ChargeDetailData
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.sapa.Sapa
import com.sysazo.local.bike.data.ticket.TicketItem
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetNavigator
import com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist.RoadChargeInfo
import java.util.Date
import region.MapRegion
import app.routesearch.RouteSearchSession

/**
 * Implementers must also provide every BottomSheetNavigator member, because this interface extends
 * it.
 */
interface RouteResultNavigator : BottomSheetNavigator {
    /**
     * Read-only, so callers can only read the volume here; the interface places no range on the
     * Int.
     */
    val streamVolume: Int

    fun changeBottomSheetState(state: Int)
    fun backPage()
    fun backPageWithError()
    /**
     * Both arguments default to null, so a bare call is valid; the contract does not say which
     * argument applies when both are given.
     */
    fun setMapRegion(region: MapRegion? = null, geoLocationList: List<NTGeoLocation>? = null)
    fun updateZoomControllerPosition()
    fun setupRouteSummaryTabs()
    fun showMemberPage(type: MemberPageInductionType?)
    fun showLoginPage()
    fun showWebViewDialog(url: String)
    fun showFixedSizeWebViewDialog(url: String)
    fun openBrowser(url: String)
    fun showToast(messageResId: Int)
    fun onRouteSelected(index: Int)
    fun onRouteSearchFinished(ticketItem: TicketItem?)
    fun sendLogSelectedRoutePriority(contentType: String, priorityNameRes: Int, depth: Int, jamAvoidance: Int)
    fun onSelectSummaryList(index: Int)
    fun showTouringRoadDetail(item: TouringRoadItem)
    fun showRouteArrange()
    fun showRouteArrangeUnavailableDialog()
    fun showSpotDetail(spot: Spot)
    fun showIcSpotDetail(spot: Spot, arrivalTime: Date, arrivalMinute: Int)
    fun showSapaDetail(data: Sapa)
    fun showTrafficCongestion(data: TrafficCongestionItem)
    fun showTrafficRegulation(data: TrafficRegulationItem)
    fun showDefinedRegulation(data: DefinedRegulationItem)
    fun showEtcDiscountFareList(roadChargeInfoList: List<RoadChargeInfo>)
    /**
     * The coordinates are required here, while showMyRouteEdit accepts null for them, so an edit
     * can open without coordinates; priority and routeResult are optional for both.
     */
    fun showMyRouteSave(
        myRoute: MyRoute,
        coordinates: MyRouteCoordinates,
        priority: RoutePriority?,
        routeResult: RidersRouteResult?,
    )
    fun showMyRouteEdit(
        myRoute: MyRoute,
        coordinates: MyRouteCoordinates?,
        priority: RoutePriority?,
        routeResult: RidersRouteResult?,
    )
    /**
     * Demo mode and real navigation take the same RouteSearchSession type, so one session object
     * can start either.
     */
    fun startDemoMode(guidanceRoute: RouteSearchSession)
    fun startNavigation(guidanceRoute: RouteSearchSession)
    fun showNavigationSetting()
    /**
     * accept receives a Boolean, and setting is nullable, so a caller may offer no settings action
     * at all.
     */
    fun showNaviVolumeConfirmDialog(message: Int, accept: (Boolean) -> Unit, setting: (() -> Unit)?)
    fun showNavigationTermsDialog(accept: (Boolean) -> Unit)
    fun showFeatureCourseDisplacementAlertDialog(accept: (Boolean) -> Unit)
    fun showFeatureRoadDetail(url: String)
    fun showCarSizeSoldaVoDialog(roadRegulations: List<SoldaVoData>)
    fun showWindSpeedGuideDialog()
    /**
     * Start and cancel are separate callbacks rather than one Boolean, and roadName may be null.
     */
    fun showWindDisasterStartDialog(roadName: String?, windSpeedMps: Int, onStart: () -> Unit, onCancel: () -> Unit)
    fun showCautionAvoidSearchFailedDialog(onDismiss: () -> Unit)
    fun showRouteOpinion(routeData: RouteOpinionData?)
    fun showMemberPageForViaLimit()
    fun showSettingRegulationDivision()
    fun showUnavailableEtcAlertDialog(unavailableEtcChargeList: List<ChargeDetailData>, accept: (Boolean) -> Unit)
    fun showCarSpecAlertDialog(accept: (Boolean) -> Unit)
    fun showClosedRouteDialog(accept: () -> Unit)
    fun showSnack(messageResId: Int)
    fun showSnackWithEdit(messageResId: Int, buttonResId: Int, onSelect: () -> Unit)
    fun debugToast(msg: String)
    /**
     * Takes only a location list, unlike setMapRegion, which also accepts a MapRegion.
     */
    fun fitMapRegionToWindDisasterSection(locationList: List<NTGeoLocation>)
    fun fitMapRegionToAvoidanceSection(locationList: List<NTGeoLocation>)

    /**
     * Read-only String with no format fixed by the interface.
     */
    val uuid: String
}
