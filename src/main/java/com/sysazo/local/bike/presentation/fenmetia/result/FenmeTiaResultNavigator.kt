/*
 * Declares the actions a fenmetia result view hands to its host, covering page switching, toast
 * and snackbar messages by resource ID, filter and sort lists, spot pages, route search and
 * results, and returning to the first page.
 */
package com.sysazo.local.bike.presentation.fenmetia.result

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.fenmetia.FenmeTiaSortType
import com.sysazo.local.bike.presentation.address.lower.AddressLowerParam
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam

interface FenmeTiaResultNavigator {
    fun setPageIndex(index: Int)
    fun showToast(messageResId: Int)
    fun snack(messageResId: Int)
    fun showRouteSearchTop()
    fun showCategoryFilterList()
    fun showAreaFilterList()
    fun showSpotDetail(spot: Spot)
    fun showSpotOpinion(url: String)
    fun showGroupDriveEdit()
    fun showRouteResult(param: RouteSearchParam)
    fun showSortList(sortType: FenmeTiaSortType, sortList: List<FenmeTiaSortType>)
    fun showTenantList(spotCode: String)
    /**
     * The caller supplies both actions, and the implementation chooses when to invoke each one.
     */
    fun showSelectSpotType(
        spot: Spot,
        goSpot: () -> Unit,
        addVia: () -> Unit
    )
    fun showAddressLower(param: AddressLowerParam)
    fun backToFirst()
}
