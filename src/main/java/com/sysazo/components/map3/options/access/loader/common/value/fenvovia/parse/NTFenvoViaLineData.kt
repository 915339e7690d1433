/*
 * Holds one line as an ordered coordinate list plus its property, and the generated equality
 * compares that property only by its linkId.
 */
package com.sysazo.components.map3.options.access.loader.common.value.fenvovia.parse

import com.sysazo.components.common.location.NTGeoLocation

data class NTFenvoViaLineData(
        val multiCoordinates: List<NTGeoLocation>,
        val property: NTFenvoViaProperty)
