package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.NTAnnotationPOIMainInfo

/**
 * POI:MainInfo のリクエスト結果.
 *
 * @param requestParam 成功したリクエスト引数
 * @property mainInfo 受信したMainInfo.
 */
class NTAnnotationPOIMainRequestResult(
        requestParam: NTAnnotationPOIMainRequestParam,
        val mainInfo: NTAnnotationPOIMainInfo
) : NTBaseRequestResult<NTAnnotationPOIMainRequestParam>(requestParam)
