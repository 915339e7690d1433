/*
 * Declares what the category result screen can ask its host to do, on top of the toolbar and
 * bottom sheet contracts it extends: move the map and cards, open detail, filter, sort, route and
 * member screens, open a URL and show messages, all through calls that return nothing.
 */
package com.sysazo.local.bike.presentation.category.result

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.gasstation.GasStationSearchPriceType
import com.sysazo.local.bike.data.gasstation.GasStationSearchSortType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetNavigator
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface CategoryResultNavigator : ToolbarNavigator, BottomSheetNavigator {

    fun setRegion(coordList: List<Coord>)

    fun setCardPosition(position: Int)

    fun showTenantList(spotCode: String)

    fun showSpotDetail(spot: Spot)

    fun showCategoryResultFilter()

    fun showAreaFilterList()

    fun showGasSortList(sortType: GasStationSearchSortType)

    fun showGasPriceTypeSortList(gasPriceType: GasStationSearchPriceType)

    fun showRouteResult(param: RouteSearchParam)

    fun showRouteSearchTop()

    /**
     * Takes both follow-up actions as callbacks, leaving it to the implementer to invoke one, both
     * or neither.
     */
    fun showSelectSpotType(spot: Spot, goSpot:() -> Unit, addVia:() -> Unit)

    fun showGroupDriveEdit()

    fun showMemberPage(inductionType: MemberPageInductionType)

    fun backToFirst()

    fun showSelectCategory(categoryTopType: CategoryTopType)

    fun openBrowser(url: String)

    /**
     * These three message methods take a string resource id rather than text.
     */
    fun showSnackbar(messageResId: Int)

    fun showToast(messageResId: Int)

    fun snack(messageResId: Int)

}
