package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.NTAnnotationPOIMetaInfo

/**
 * POI:MetaInfo のリクエスト結果.
 *
 * @param requestParam 成功したリクエスト引数
 * @property metaInfo 受信したMetaInfo.
 */
class NTAnnotationPOIMetaRequestResult(
        requestParam: NTAnnotationPOIMetaRequestParam,
        val metaInfo: NTAnnotationPOIMetaInfo
) : NTBaseRequestResult<NTAnnotationPOIMetaRequestParam>(requestParam)
