/*
 * Declares the actions a spot search result page asks its host to perform. These include opening a
 * browser or map, showing filter and sort lists, opening spot detail, route or group drive
 * screens, and reporting analytics and the result count.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.spot

import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.fenmetia.FenmeTiaSortType

interface FenmeTiaResultSpotNavigator {
    fun openBrowser(url: String)
    fun showAreaFilterList()
    fun showCategoryFilterList()
    fun showSortList(sortType: FenmeTiaSortType)
    fun showSpotDetail(spot: Spot)
    fun showRouteSearchTop(spot: Spot)
    fun showGroupDriveEdit(spot: Spot)
    fun onClickList(spot: Spot)
    fun onClickQuickGo(spot: Spot)
    fun showSpotOpinion()
    fun showGoogleMap(word: String)
    fun onClickShowTenant(spot: Spot)
    fun sendAnalytics(selectedSpot: Spot, resultList: List<Spot>)
    fun setSearchResultCount(count: Int)
}
