package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse

/**
 * The properties of one road width feature: lane width in centimetres, road type, the road's
 * centre point (latitude and longitude in degrees), whether it is one-way, and its link id.
 */
data class NTRoadWidthProperty(
        val laneWidthCm: Int,
        val roadType: Int,
        val centerPosLat: Double,
        val centerPosLon: Double,
        val isOneWay: Boolean,
        val linkId: String?
)
