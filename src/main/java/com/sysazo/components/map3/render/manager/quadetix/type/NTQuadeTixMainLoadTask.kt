package com.sysazo.components.map3.render.manager.quadetix.type

import com.sysazo.components.map3.options.access.loader.common.value.quadetix.NTQuadeTixMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.request.NTQuadeTixMainRequestResult

/**
 * メッシュクラスタメイン情報取得タスク.
 */
class NTQuadeTixMainLoadTask(
    /** リクエストID. */
    val requestId: Long,
    private val mResult: NTQuadeTixMainRequestResult
) {

    /**
     * Mainレスポンス.
     */
    val mainInfo: NTQuadeTixMainInfo
        get() = mResult.mainInfo

    /**
     * メッシュの名前.
     */
    val meshName: String
        get() = mResult.requestParam.meshName
}
