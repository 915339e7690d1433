package com.sysazo.components.map3.options.access.loader.common.value.geobufmeshfigure.parse

import com.sysazo.components.common.location.NTGeoLocation

/**
 * GeoBufMeshFigureの単位図形のライン情報
 *
 * @property locations ライン情報の座標情報
 */
internal data class NTGeoBufMeshFigureLineData(
    val locations: List<NTGeoLocation>,
    val propertyMap: Map<String, Any>
)
