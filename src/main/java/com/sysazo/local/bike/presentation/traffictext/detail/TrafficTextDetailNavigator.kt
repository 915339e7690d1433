/*
 * Navigation callback that opens the map at one selected road info entry, alongside the inherited
 * toolbar callbacks.
 */
package com.sysazo.local.bike.presentation.traffictext.detail

import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface TrafficTextDetailNavigator : ToolbarNavigator {
    fun showTrafficTextMap(selected: Int, infoList: List<TrafficTextRoadInfo>)
}
