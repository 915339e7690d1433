/*
 * Holds a decoded list of stations and an optional count; both are nullable.
 */
package com.sysazo.local.bike.infra.net.response.peltaria

import com.sysazo.local.bike.data.Count
import com.sysazo.local.bike.data.fenmetia.Station

data class StationResponse(
    val count: Count? = null,
    val items: List<Station>?,
)
