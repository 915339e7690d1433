/*
 * Holds one immutable road-width feature: lane width in centimetres, road type, one-way flag, link
 * id and centre point. The secondary constructor copies these from a parsed property.
 */
package com.sysazo.components.map3.render.manager.roadwidth

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse.NTRoadWidthProperty

internal data class NTRoadWidthData(
        val laneWidthCm: Int,
        val roadType: Int,
        val isOneway: Boolean,
        val roadWidthId: String?,
        val centerCoordinate: NTGeoLocation
) {

    /**
     * The centre location is built from the property's separate latitude and longitude values.
     */
    constructor(property: NTRoadWidthProperty) : this(
            property.laneWidthCm,
            property.roadType,
            property.isOneWay,
            property.linkId,
            NTGeoLocation(property.centerPosLat, property.centerPosLon)
    )
}
