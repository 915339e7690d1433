/*
 * Pairs an hour with past and predicted jam ratios, all nullable.
 */
package com.sysazo.local.bike.data.eventtraffic

data class EventTrafficChartData(
    val hour: Int?,
    val pastJamRatio: Float?,
    val predictionJamRatio: Float?,
)
