package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.NTCherryBlossomStatusInfo

/**
 * 桜メッシュ情報の現在情報リクエスト結果.
 *
 * @param requestParam リクエストパラメータ.
 * @param statusInfo 桜メッシュ情報の変更通知取得情報.
 */
class NTCherryBlossomStatusRequestResult(
    requestParam: NTAbstractCherryBlossomParam.NTCherryBlossomStatusRequestParam,
    val statusInfo: NTCherryBlossomStatusInfo
) : NTBaseRequestResult<NTAbstractCherryBlossomParam.NTCherryBlossomStatusRequestParam>(requestParam)
