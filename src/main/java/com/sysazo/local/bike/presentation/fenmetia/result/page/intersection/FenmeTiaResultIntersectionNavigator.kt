/*
 * Callbacks through which the intersection result page's view model hands navigation, snackbar
 * messages, result counts and analytics to its host, passing Spot, Intersection and resource ids.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.intersection

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.fenmetia.Intersection

interface FenmeTiaResultIntersectionNavigator {
    fun onClickQuickGo(spot: Spot)
    fun onClickList(spot: Spot)
    fun setSearchResultCount(count: Int)
    fun sendAnalytics(selectedStation: Intersection, resultList: List<Intersection>, searchWord: String, coord: Coord?)
    fun showRouteSearchTop(spot: Spot)
    fun showGroupDriveEdit(spot: Spot)
    fun showSnack(messageResId: Int)
}
