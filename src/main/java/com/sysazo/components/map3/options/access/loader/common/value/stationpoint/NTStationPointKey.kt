/*
 * Keys station point data by datum; data-class equality makes equal datums equal keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.stationpoint

import com.sysazo.components.common.location.NTDatum

data class NTStationPointKey(
        val datum: NTDatum
)
