/*
 * Holds a station-point key and an isIgnorableLocalDB flag that defaults to false; as a data
 * class, equality covers both values.
 */
package com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.NTStationPointKey

data class NTStationPointMetaRequestParam(
    val key: NTStationPointKey,
    val isIgnorableLocalDB: Boolean = false
) : NTBaseRequestParams()
