/*
 * Being a data class, values with equal type and date are equal map keys.
 */
package com.sysazo.local.bike.data.trafficmap.info

import java.util.Date

data class TrafficMapTime(
    val type: TrafficMapDateType,
    val date: Date,
)
