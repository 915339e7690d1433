/*
 * Pairs a facility code string with a direction string, neither validated here.
 */
package com.sysazo.local.bike.data.trafficmap.icsapa

data class TrafficMapSapaInfo(
    val code: String,
    val direction: String,
)
