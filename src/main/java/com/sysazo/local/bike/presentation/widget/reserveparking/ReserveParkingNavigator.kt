/*
 * Screen actions that the parking view model triggers. Only openBrowser has no default body.
 */
package com.sysazo.local.bike.presentation.widget.reserveparking

import com.sysazo.local.bike.data.Spot

interface ReserveParkingNavigator {
    //route search
    fun showRouteSearchDialog(destinationSpot: Spot) {}

    fun showSpotDetail(spot: Spot) {}
    fun openBrowser(url: String)
}
