/*
 * Screen actions the traffic text map view model asks its host for: closing the map, opening the
 * detail of a clicked item, or showing a message by string resource id.
 */
package com.sysazo.local.bike.presentation.traffictext.map

import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.bike.data.traffic.TrafficCongestionItem
import com.sysazo.local.bike.data.traffic.TrafficRegulationItem

interface TrafficTextMapNavigator {

    fun closeTrafficTextMap()

    fun showDefinedRegulation(data: DefinedRegulationItem)

    fun showTrafficCongestion(data: TrafficCongestionItem)

    fun showTrafficRegulation(data: TrafficRegulationItem)

    fun snack(messageResId: Int)
}
