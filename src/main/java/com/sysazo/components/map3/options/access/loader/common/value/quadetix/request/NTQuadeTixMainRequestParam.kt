package com.sysazo.components.map3.options.access.loader.common.value.quadetix.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.NTQuadeTixKey

/**MESHクラスタメインリクエストパラメータ*/
data class NTQuadeTixMainRequestParam(

        /**メッシュ名*/
        val meshName: String,

        /**メッシュクラスタキー*/
        val key: NTQuadeTixKey

) : NTBaseRequestParams()
