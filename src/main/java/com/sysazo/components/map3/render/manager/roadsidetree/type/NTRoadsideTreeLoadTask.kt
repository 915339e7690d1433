package com.sysazo.components.map3.render.manager.roadsidetree.type

import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.NTRoadsideTreeMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request.NTRoadsideTreeMainRequestResult

/**
 * 街路樹ロード処理用タスク.
 *
 * @param requestId リクエストID.
 * @param result リクエスト結果.
 */
class NTRoadsideTreeLoadTask(val requestId: Long, val result: NTRoadsideTreeMainRequestResult) {

    /**
     * 街路樹メインインフォ取得.
     */
    val info: NTRoadsideTreeMainInfo
        get() = result.mainInfo

    /**
     * メッシュ名取得.
     */
    val meshName: String
        get() = result.requestParam.meshName
}
