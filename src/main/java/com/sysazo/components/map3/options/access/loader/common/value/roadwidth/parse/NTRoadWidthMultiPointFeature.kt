package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse

import com.sysazo.components.common.location.NTGeoLocation

/**
 * A road's centre point with the road's width properties.
 */
class NTRoadWidthMultiPointFeature(
        val coordinate: NTGeoLocation,
        val property: NTRoadWidthProperty
)
