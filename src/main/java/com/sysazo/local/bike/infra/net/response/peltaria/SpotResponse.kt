/*
 * Holds a decoded list of spots and an optional count; both are nullable.
 */
package com.sysazo.local.bike.infra.net.response.peltaria

import com.sysazo.local.bike.data.Count
import com.sysazo.local.bike.data.Spot

data class SpotResponse(
    val count: Count? = null,
    val items: List<Spot>?,
)
