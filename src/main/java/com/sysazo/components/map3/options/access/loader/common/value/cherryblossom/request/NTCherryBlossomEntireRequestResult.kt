package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.NTCherryBlossomMainInfo

/**
 * 桜メッシュ情報の全体情報リクエスト結果.
 *
 * @param requestParam リクエストパラメータ.
 * @param mainInfo メイン情報.
 */
class NTCherryBlossomEntireRequestResult(
    requestParam: NTAbstractCherryBlossomParam.NTCherryBlossomEntireRequestParam,
    val mainInfo: NTCherryBlossomMainInfo
) : NTBaseRequestResult<NTAbstractCherryBlossomParam.NTCherryBlossomEntireRequestParam>(requestParam)
