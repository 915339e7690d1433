/*
 * Shows a route to the registered home, or opens the home registration screen when no home is
 * registered.
 */
package com.sysazo.local.bike.presentation.map.showmap

import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation

internal suspend fun ShowMapViewModel.showMyHomeRoute() {
    myDataUseCase.getMyHome().getOrNull()?.let { home ->
        val lat = home.areaLat ?: return@let
        val lon = home.areaLon ?: return@let
        showRouteResult(
            RouteResultLocation(
                name = RouteSpotName.MyHome.name,
                lat = lat,
                lon = lon,
                address = null,
                srcName = null,
                searchWord = null,
                peltaRiaType = PeltaRiaType.HOME,
            ),
        )
    } ?: run {
        // No home registered yet
        navigator?.showMyArea(type = MyAreaType.HOME)
    }
}
