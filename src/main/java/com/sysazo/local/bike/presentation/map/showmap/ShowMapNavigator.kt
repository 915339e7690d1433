/*
 * Declares the UI actions the map view model asks for through its nullable navigator: screens,
 * dialogs, snackbars and toasts. Methods that take lambdas report a dialog's result back to the
 * caller instead of returning it, so the caller's follow-up work lives in those callbacks.
 */
package com.sysazo.local.bike.presentation.map.showmap

import androidx.annotation.StringRes
import com.sysazo.components.routesearch.route.NTRouteSpot
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.data.orbis.OrbisIconItem
import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.route.result.RouteResultFromType
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam

interface ShowMapNavigator {
    fun changeMainMenuVisible(visible: Boolean)
    fun dismissMyLocationDialog()
    fun endWalkMode(isForceEnd: Boolean)
    fun onShowedCoveredMap(isVisible: Boolean)
    /**
     * index locates the via spot; onPositive holds what the caller does once the skip is accepted.
     */
    fun selectSkipViaSpot(spot: NTRouteSpot, index: Int, onPositive: () -> Unit)
    fun showCategory()
    fun showCategoryTop(coord: Coord)
    fun showConfirmDeleteRouteDialog(accept: () -> Unit)
    fun showConfirmRestoreNavigationDialog()
    fun showConfirmTotalAppCloseDialog(accept: () -> Unit)
    fun showCouponDetailWebView(url: String)
    fun showDefinedRegulation(data: DefinedRegulationItem)
    fun showExLanraZoPromoteDialog(lanraZoLimit: Int, exLanraZoLimit: Int, exMyFolderLimit: Int)
    fun showExLanraZoStartUsingDialog(registerSpot: Spot)
    fun showFloodDialog(name: String)
    /**
     * Implementations cannot redeclare this default, and a call without the argument passes false.
     */
    fun showFenmeTiaTop(isVoiceInput: Boolean = false)
    fun showGasStandInPolygonErrorDialog()
    fun showGroupDriveDetail(groupCode: String)
    fun showGroupDriveTop()
    fun showMapDebug()
    fun showMapMenu()
    fun showMemberPage(inductionType: MemberPageInductionType)
    /**
     * Called with MyAreaType.HOME when no home is registered.
     */
    fun showMyArea(type: MyAreaType)
    fun showMyFolder()
    fun showMyLocationIcon()
    fun showMyLocationMenuDialog(address: AddressItem)
    fun showMyPage()
    fun showLanraZoEdit(lanraZo: LanraZo)
    fun showNoGasStandInPolygonDialog()
    fun showOrbis(data: OrbisIconItem)
    fun showPoliceTrap(data: PoliceTrapIconItem)
    fun showSoldaVo(roadRegulations: List<SoldaVoData>)
    fun showRouteResult(param: RouteSearchParam, fromType: RouteResultFromType)
    fun showSelectExcludeTunnel(isExcludeTunnel: (Boolean) -> Unit)
    /**
     * onRegister receives the chosen folder; canceled is the caller's path when no folder is
     * chosen.
     */
    fun showSelectMyFolderDialog(onRegister: (folder: MyFolderFolderItem) -> Unit, canceled: () -> Unit)
    fun showSelectRoadCategory(selected: (RoadCategory) -> Unit)
    fun showSelectRouteSpotType(spot: Spot, flow: String)
    /**
     * viaList may hold null entries, so implementations must handle them.
     */
    fun showSelectViaDialog(viaList: List<String?>, selectVia: (Int) -> Unit, onCancel: () -> Unit)
    fun showSpotDetail(spot: Spot)
    fun showStreetView(lat: String, lon: String, dir: Float)
    fun showToast(@StringRes messageResId: Int)
    fun showTouringRoadDetail(item: TouringRoadItem)
    fun showTrafficCongestion(data: TrafficCongestionItem)
    fun showTrafficRegulation(data: TrafficRegulationItem)
    fun showWebView(url: String)
    fun showWholeRouteMap()
    /**
     * The four snack overloads differ in their arguments: a resource message with an action
     * button, a resource message with an Int value, a plain resource message, and a literal String
     * message with an action button.
     */
    fun snack(@StringRes messageResId: Int, @StringRes buttonNameRes: Int, onClickButton: () -> Unit)
    fun snack(@StringRes messageResId: Int, value: Int)
    /**
     * The gas mesh loader uses this overload when no mesh data comes back.
     */
    fun snack(@StringRes messageResId: Int)
    fun snack(message: String, @StringRes buttonNameRes: Int, onClickButton: () -> Unit)
    /**
     * It takes no arguments, so the message it shows is fixed by the implementation.
     */
    fun snackNoCurrentLocation()
}
