/*
 * Navigator for the traffic text top screen, adding a road-list request to the toolbar actions.
 */
package com.sysazo.local.bike.presentation.traffictext.top

import com.sysazo.local.bike.data.traffictext.TrafficTextArea
import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface TrafficTextTopNavigator : ToolbarNavigator {
    fun showTrafficTextList(areaData: TrafficTextArea, isOrdinary: Boolean)
}
