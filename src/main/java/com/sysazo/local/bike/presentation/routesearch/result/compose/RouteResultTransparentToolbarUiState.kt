/*
 * Bundles the values that decide which toolbar buttons appear and what the displacement button
 * draws.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import com.sysazo.local.bike.data.setting.CarType

data class RouteResultTransparentToolbarUiState(
    val routeArrangeEnabled: Boolean,
    val isBackToRouteSearchVisible: Boolean,
    val carType: CarType?,
    val isEtc: Boolean
)
