/*
 * Declares the navigation and UI actions the spot-detail screen needs from its host, on top of
 * BottomSheetNavigator. These cover opening other screens and dialogs, changing the map region,
 * sharing, browsing, calling, and showing toasts and snackbars. Several methods take callbacks
 * instead of returning values, so a chosen result reaches the caller through the lambda it passes.
 */
package com.sysazo.local.bike.presentation.spotdetail

import android.view.View
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Image
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.data.orbis.OrbisIconItem
import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetNavigator
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam

interface SpotDetailNavigator : BottomSheetNavigator {

    fun showSpotDetail(spot: Spot, isReplace: Boolean = false)

    fun showGroupDriveEdit()

    fun showMemberPage(inductionType: MemberPageInductionType)

    fun backPage()

    fun backToFirst()

    fun showImageDialog(imageList: List<Image>, position: Int)

    fun showRouteSearchTop()

    fun showSelectExcludeTunnel(isExcludeTunnel: (Boolean) -> Unit)

    fun showCategoryTop(coord: Coord)

    fun showGasPriceMap()

    fun showAddressSearch(address: String)

    /**
     * Coordinates are nullable Ints here, while showStreetView takes them as Strings.
     */
    fun showTrafficRegulationOpinion(lat: Int?, lon: Int?)

    /**
     * Takes two callbacks, one named for each opinion type.
     */
    fun showSelectSpotOpinionType(onClickShop: () -> Unit, onClickTrafficRegulation: () -> Unit)

    fun showTrafficRegulation(data: TrafficRegulationItem)

    fun showStreetView(lat: String, lon: String, dir: Float)

    fun showRouteResult(param: RouteSearchParam)

    fun showTrafficCongestion(data: TrafficCongestionItem)

    fun showSelectRoadCategory(selected: (RoadCategory) -> Unit)

    /**
     * Every identifying field is nullable, so the opinion form can be opened with whatever is
     * known.
     */
    fun showSpotOpinion(
        name: String?,
        address: String?,
        nodeId: String?,
        spotCode: String?,
        lat: Int?,
        lon: Int?
    )

    fun showTenantList(spotCode: String)

    fun showLanraZoEdit(lanraZo: LanraZo)

    /**
     * onRegister receives the chosen folder; canceled takes no arguments.
     */
    fun showSelectMyFolderDialog(onRegister: (MyFolderFolderItem) -> Unit, canceled: () -> Unit)

    fun shareSpot(spotName: String?, url: String)

    fun openBrowser(url: String)

    fun backWithAddViaSpot(spot: Spot)

    fun showSelectSpotType(spot: Spot?)

    fun showOrbis(data: OrbisIconItem)

    fun showPoliceTrap(data: PoliceTrapIconItem)

    fun showDefinedRegulation(data: DefinedRegulationItem)

    /**
     * Takes the whole list of road regulations at once, unlike the single-item show methods above.
     */
    fun showSoldaVo(roadRegulations: List<SoldaVoData>)

    fun callPhone(tel: String)

    /**
     * マップの表示範囲を中心座標、その他の座標をまとめて表示させる
     * @param centerCoord 中心座標
     * @param coordList その他の座標
     */
    fun setMapRegionWithOtherCoords(centerCoord: Coord, coordList: List<Coord>)

    /**
     * accept takes no arguments and carries the confirmed action.
     */
    fun showDeleteRouteConfirmDialog(accept: () -> Unit)

    /**
     * スポット詳細のコンテンツスクロールを解除する
     */
    fun clearBottomSheetContentsScrolling()

    fun showToast(messageResId: Int, vararg args: Any)

    /** Puts [text] on the clipboard under [label] and says so. */
    fun copyToClipboard(label: String, text: String)

    fun snack(messageResId: Int)

    /**
     * This overload adds a button named by buttonNameRes whose clicks go to onClickButton.
     */
    fun snack(messageResId: Int, buttonNameRes: Int, onClickButton: View.OnClickListener)
}
