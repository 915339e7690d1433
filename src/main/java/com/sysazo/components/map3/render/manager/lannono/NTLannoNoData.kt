/*
 * Describes one relline as an immutable value made of its ids, optional company and name, color,
 * start and end node ids, bounding region and direction.
 */
package com.sysazo.components.map3.render.manager.lannono

import app.util4.FloatColor
import region.MapRegion
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoProperty

/**
 * As a data class, equality and hashing cover all nine fields, so entries differing only in the
 * bounding region are unequal.
 */
data class NTLannoNoData(
    val companyId: String?,
    val companyName: String?,
    val rellineId: String,
    val rellineName: String?,
    val rellineColor: FloatColor,
    val rellineStartNodeId: String,
    val rellineEndNodeId: String,
    val direction: NTLannoNoDirection,
    val bbox: MapRegion
) {

    companion object {

        /**
         * Copies each property field in constructor order and takes the direction from the caller.
         */
        internal fun createData(property: NTLannoNoProperty, direction: NTLannoNoDirection) = NTLannoNoData(
            property.companyId,
            property.companyName,
            property.rellineId,
            property.rellineName,
            property.rellineColor,
            property.rellineStartNodeId,
            property.rellineEndNodeId,
            direction,
            property.bbox
        )
    }
}
