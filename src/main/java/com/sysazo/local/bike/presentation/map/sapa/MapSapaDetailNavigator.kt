/*
 * Callbacks the SA/PA dialog uses to add a via point or close itself.
 */
package com.sysazo.local.bike.presentation.map.sapa

import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation

interface MapSapaDetailNavigator {
    fun addViaSapa(sapa: RouteResultLocation)
    fun dismiss(messageResId: Int? = null)
}
