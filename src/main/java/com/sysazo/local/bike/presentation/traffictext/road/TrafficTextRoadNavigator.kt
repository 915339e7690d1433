/*
 * Adds to toolbar navigation a way to open one road's traffic text list.
 */
package com.sysazo.local.bike.presentation.traffictext.road

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface TrafficTextRoadNavigator : ToolbarNavigator {
    fun showTrafficTextRoadList(
        isOrdinary: Boolean,
        areaCode: String,
        areaName: String,
        roadName: String
    )
}
