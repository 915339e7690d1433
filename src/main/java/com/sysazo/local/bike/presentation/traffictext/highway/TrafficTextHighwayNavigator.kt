/*
 * Adds pager page selection to the row and toolbar navigation callbacks.
 */
package com.sysazo.local.bike.presentation.traffictext.highway

import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailNavigator

interface TrafficTextHighwayNavigator : TrafficTextDetailNavigator {
    fun setPage(index: Int)
}
