/*
 * Actions the route spot result screen's host performs: closing, going back, fitting the map to
 * coordinates, selecting an item and showing messages by resource id.
 */
package com.sysazo.local.bike.presentation.routespotresult

import com.sysazo.local.bike.data.Coord

interface RouteSpotResultNavigator {
    fun closeRouteSpotResult()
    fun backPage()

    fun setMapRegion(locationList: List<Coord>)

    fun backToFirst()

    fun setCurrentItem(position: Int)
    fun snack(messageResId: Int)
    fun showToast(messageResId: Int)

}
