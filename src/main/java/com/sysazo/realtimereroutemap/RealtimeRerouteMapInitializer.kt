/*
 * Holds a hybrid flag and nested user-location icon settings, which are passed in to construct
 * RealtimeRerouteMapContext.
 */
package com.sysazo.realtimereroutemap

import com.sysazo.local.bike.data.setting.MapGarage

data class RealtimeRerouteMapInitializer(
    val isHybrid: Boolean,
    val userLocationInitializer: UserLocationInitializer,
) {
    data class UserLocationInitializer(
        val myLocationIcon: MapGarage,
        val myLocationIconSize: Float,
    )
}
