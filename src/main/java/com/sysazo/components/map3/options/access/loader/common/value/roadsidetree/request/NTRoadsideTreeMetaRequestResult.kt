/*
 * Pairs a meta-data request param with the NTRoadsideTreeMetaInfo loaded for it, so the area and
 * year the result answers travel with it.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.NTRoadsideTreeMetaInfo

class NTRoadsideTreeMetaRequestResult(
    requestParam: NTRoadsideTreeMetaRequestParam,
    val metaInfo: NTRoadsideTreeMetaInfo
) : NTBaseRequestResult<NTRoadsideTreeMetaRequestParam>(requestParam)
