/*
 * Declares the actions a station search result page asks its host to perform: route search, list
 * and quick-go clicks, group drive editing, the result count, and analytics with the search word
 * and an optional coordinate.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.station

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.fenmetia.Station

interface FenmeTiaResultStationNavigator {
    fun showRouteSearchTop(spot: Spot)
    fun onClickList(spot: Spot)
    fun onClickQuickGo(spot: Spot)
    fun showGroupDriveEdit(spot: Spot)
    fun setSearchResultCount(count: Int)
    fun sendAnalytics(selectedStation: Station, resultList: List<Station>, searchWord: String, coord: Coord?)
}
