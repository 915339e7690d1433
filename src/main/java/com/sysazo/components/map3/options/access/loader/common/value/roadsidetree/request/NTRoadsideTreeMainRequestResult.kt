/*
 * Pairs a main-data request param with the NTRoadsideTreeMainInfo loaded for it, so the mesh the
 * result answers travels with the data.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.NTRoadsideTreeMainInfo

class NTRoadsideTreeMainRequestResult(
    requestParam: NTRoadsideTreeMainRequestParam,
    val mainInfo: NTRoadsideTreeMainInfo
) : NTBaseRequestResult<NTRoadsideTreeMainRequestParam>(requestParam)
