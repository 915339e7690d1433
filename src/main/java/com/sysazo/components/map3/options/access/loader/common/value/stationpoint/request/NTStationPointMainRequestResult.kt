/*
 * Pairs a station-point main request parameter with the main info loaded for it, passing the
 * parameter on to the generic base result.
 */
package com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.NTStationPointMainInfo

class NTStationPointMainRequestResult(requestParam: NTStationPointMainRequestParam, val mainInfo: NTStationPointMainInfo) : NTBaseRequestResult<NTStationPointMainRequestParam>(requestParam)
