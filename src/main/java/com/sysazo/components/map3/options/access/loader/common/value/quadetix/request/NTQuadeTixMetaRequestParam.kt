/*
 * Parameters for a MESH cluster meta request: a cluster key plus a serial that defaults to
 * DEFAULT_SERIAL; as a data class, equality covers both fields.
 */
package com.sysazo.components.map3.options.access.loader.common.value.quadetix.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams
import com.sysazo.components.map3.options.access.loader.common.value.quadetix.NTQuadeTixKey

/**MESHクラスタメタリクエストパラメータ*/
data class NTQuadeTixMetaRequestParam(

        /**メッシュクラスタキー*/
        val key: NTQuadeTixKey,

        /**シリアル*/
        val serial: String = DEFAULT_SERIAL

) : NTBaseRequestParams() {

    companion object {
        const val DEFAULT_SERIAL = ""
    }

}
