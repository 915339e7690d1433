/*
 * Pairs a station-point meta request parameter with the meta info loaded for it, passing the
 * parameter on to the generic base result.
 */
package com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.NTStationPointMetaInfo

class NTStationPointMetaRequestResult(requestParam: NTStationPointMetaRequestParam, val metaInfo: NTStationPointMetaInfo) : NTBaseRequestResult<NTStationPointMetaRequestParam>(requestParam)
