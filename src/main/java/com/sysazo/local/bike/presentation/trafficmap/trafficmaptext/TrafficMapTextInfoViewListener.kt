/*
 * Callbacks through which the view model reports loaded lists, page selection and clearing to its
 * host.
 */
package com.sysazo.local.bike.presentation.trafficmap.trafficmaptext

interface TrafficMapTextInfoViewListener {
    fun onSuccessTrafficInfoList(pathCodes: List<List<String>>)
    fun onTrafficListPageSelected(position: Int)
    fun onClearTrafficInfoList()
}
