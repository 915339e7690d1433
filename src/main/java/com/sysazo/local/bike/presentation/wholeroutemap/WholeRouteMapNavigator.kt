/*
 * Lists the calls the whole-route-map view model makes back into its screen, beyond the toolbar
 * ones.
 */
package com.sysazo.local.bike.presentation.wholeroutemap

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator
import region.MapRegion

interface WholeRouteMapNavigator : ToolbarNavigator {
    fun returnTop()
    fun setMapRegion(region: MapRegion)
    fun snack(messageResId: Int)
}
