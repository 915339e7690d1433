/*
 * Declares the screen actions the my-folder list logic can call. It adds spot detail, search,
 * route, map region, message and dialog navigation to the toolbar and bottom-sheet navigators it
 * extends.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import androidx.annotation.StringRes
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.LanraZoSortType
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetNavigator
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface MyFolderListNavigator : ToolbarNavigator, BottomSheetNavigator {
    fun backToFirst()
    fun setCurrentItem(pos: Int)
    fun showSpotDetail(spot: Spot)

    fun showLanraZoSearch()
    fun showFenmeTiaTop()
    fun showGroupDriveEdit()
    fun showRouteResult(param: RouteSearchParam)
    fun showRouteSearchTop()
    fun setRegion(coordList: List<Coord>, center: Coord?)

    fun snack(@StringRes messageResId: Int)

    fun showToast(@StringRes messageResId: Int)
    fun showSelectSpotType(spot: Spot)
    /**
     * accept is the action to run once deletion is confirmed.
     */
    fun showDeleteRouteConfirmDialog(accept: () -> Unit)
    /**
     * selected receives the type picked from list, and current is the type in effect now.
     */
    fun showLanraZoSortTypeDialog(
        list: List<LanraZoSortType>,
        current: LanraZoSortType,
        selected: (type: LanraZoSortType) -> Unit
    )
}
