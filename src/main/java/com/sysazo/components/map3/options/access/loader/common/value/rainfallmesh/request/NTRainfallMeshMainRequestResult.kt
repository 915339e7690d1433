package com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.NTRainfallMeshMainInfo

/**
 * @hide
 */
class NTRainfallMeshMainRequestResult(
        requestParam: NTRainfallMeshMainRequestParam,
        val mainInfo: NTRainfallMeshMainInfo)
    : NTBaseRequestResult<NTRainfallMeshMainRequestParam>(requestParam)
