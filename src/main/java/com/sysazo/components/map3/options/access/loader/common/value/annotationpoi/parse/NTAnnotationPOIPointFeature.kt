package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse

import com.sysazo.components.common.location.NTGeoLocation

/**
 * ポイント情報.
 *
 * @param property POI関連付け用のプロパティ
 * @param location 座標
 */
data class NTAnnotationPOIPointFeature(val property: NTAnnotationPOIProperty,
                                       val location: NTGeoLocation)
