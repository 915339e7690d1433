/*
 * Pairs a meta request's parameters with the NTQuadeTixMetaInfo it produced, passing the
 * parameters up to NTBaseRequestResult.
 */
package com.sysazo.components.map3.options.access.loader.common.value.quadetix.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.NTQuadeTixMetaInfo

class NTQuadeTixMetaRequestResult(
        requestParam: NTQuadeTixMetaRequestParam,
        val metaInfo: NTQuadeTixMetaInfo
) : NTBaseRequestResult<NTQuadeTixMetaRequestParam>(requestParam)
