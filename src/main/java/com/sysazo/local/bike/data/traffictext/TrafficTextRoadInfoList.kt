/*
 * Holds road info entries as a property and as an ArrayList copy of them.
 */
package com.sysazo.local.bike.data.traffictext

data class TrafficTextRoadInfoList(
    val list: List<TrafficTextRoadInfo>
): ArrayList<TrafficTextRoadInfo>(list)
