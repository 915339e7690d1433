/*
 * Carries a station-point key, serial and mesh name for a main-data request; as a data class it
 * compares by all three.
 */
package com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.NTStationPointKey

data class NTStationPointMainRequestParam(
    val key: NTStationPointKey,
    val serial: String,
    val meshName: String
) : NTBaseRequestParams()
