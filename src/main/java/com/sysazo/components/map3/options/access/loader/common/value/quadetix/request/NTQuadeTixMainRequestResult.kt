package com.sysazo.components.map3.options.access.loader.common.value.quadetix.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.NTQuadeTixMainInfo

/**MESHクラスタメインリクエスト結果*/
class NTQuadeTixMainRequestResult(
        requestParam: NTQuadeTixMainRequestParam,
        val mainInfo: NTQuadeTixMainInfo
) : NTBaseRequestResult<NTQuadeTixMainRequestParam>(requestParam)
