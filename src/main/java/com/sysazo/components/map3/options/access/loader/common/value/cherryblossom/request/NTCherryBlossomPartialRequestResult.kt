package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.NTCherryBlossomMainInfo

/**
 * 桜メッシュ情報のデータ差分情報リクエスト結果.
 *
 * @param requestParam リクエストパラメータ.
 * @param mainInfo メイン情報.
 */
class NTCherryBlossomPartialRequestResult(
    requestParam: NTAbstractCherryBlossomParam.NTCherryBlossomPartialRequestParam,
    val mainInfo: NTCherryBlossomMainInfo
) : NTBaseRequestResult<NTAbstractCherryBlossomParam.NTCherryBlossomPartialRequestParam>(requestParam)
