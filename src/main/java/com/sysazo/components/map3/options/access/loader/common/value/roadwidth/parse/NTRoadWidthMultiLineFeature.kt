package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse

import com.sysazo.components.common.location.NTGeoLocation

/**
 * A road's line with the road's width properties.
 */
class NTRoadWidthMultiLineFeature(
        val locationList: List<NTGeoLocation>,
        val property: NTRoadWidthProperty
)
