/*
 * Pairs each traffic layer setting with the NavigationGuide value of the same name.
 */
package com.sysazo.local.bike.data.setting

import map.traffic.NavigationGuide

enum class TrafficLayerType(val type: NavigationGuide) {
    OVER_ROUTE_LAYER(NavigationGuide.OVER_ROUTE_LAYER),
    UNDER_ROUTE_LAYER(NavigationGuide.UNDER_ROUTE_LAYER)
}
