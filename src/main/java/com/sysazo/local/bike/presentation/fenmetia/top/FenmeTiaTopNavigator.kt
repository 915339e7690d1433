/*
 * Declares the actions the top screen's logic asks its host to perform. These are toasts and
 * snackbars given by string resource id, opening the category, route, touring road, area, folder,
 * member and spot screens, and confirmation dialogs. The caller passes lambdas such as goSpot,
 * addVia or accept, and the implementer decides whether and when to run them.
 */
package com.sysazo.local.bike.presentation.fenmetia.top

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam

interface FenmeTiaTopNavigator {

    fun showToast(messageResId: Int)

    fun snack(messageResId: Int)

    fun snackNoCurrentLocation()

    fun showCategoryResult(categoryCode: String, categoryNameResId: Int, coord: Coord, isCurrent: Boolean)

    fun showCategorySearchTop(coord: Coord, isCurrent: Boolean)

    /**
     * Unlike the category methods, coord is nullable here and no isCurrent flag is passed.
     */
    fun showFenmeTiaSearchResult(word: String, coord: Coord?)

    fun showRouteSearchTop()

    fun showRouteResult(param: RouteSearchParam)

    fun showTouringRoadTop()

    fun showSearchFromMap()

    fun showMyArea(type: MyAreaType)

    fun showMyFolder()

    fun showTelSearchTop()

    fun showMemberPage(inductionType: MemberPageInductionType)

    fun showSpotDetail(spot: Spot)

    fun showSelectSpotType(spot: Spot, goSpot: () -> Unit, addVia: () -> Unit)

    fun syncMyData()

    fun showGroupDriveEdit()

    fun showDeleteHistoryConfirmDialog(accept: () -> Unit)

    fun showAddressSearchTop()

    fun backToFirst()
}
