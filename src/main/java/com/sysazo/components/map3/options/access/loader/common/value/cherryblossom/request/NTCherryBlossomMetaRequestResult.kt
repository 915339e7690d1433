package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.NTCherryBlossomMetaInfo

/**
 * 桜メッシュ情報のメタ情報リクエスト結果.
 *
 * @param requestParam リクエストパラメータ.
 * @param metaInfo メタ情報.
 */
class NTCherryBlossomMetaRequestResult(
    requestParam: NTAbstractCherryBlossomParam.NTCherryBlossomMetaRequestParam,
    val metaInfo: NTCherryBlossomMetaInfo
) : NTBaseRequestResult<NTAbstractCherryBlossomParam.NTCherryBlossomMetaRequestParam>(requestParam)
