package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams
import map.traffic.NodeNameKey

/**
 * 桜メッシュ情報取得のパラメータベースクラス.
 */
sealed class NTAbstractCherryBlossomParam : NTBaseRequestParams() {

    /**
     * メタ情報取得パラメータ.
     * 保持する値が無いため、常に等価として扱う.
     */
    class NTCherryBlossomMetaRequestParam() : NTAbstractCherryBlossomParam()  {
        /**
         * Every instance matches any other instance of this class, so a hash map or set keyed by
         * this param holds at most one entry for the meta request.
         */
        override fun equals(other: Any?): Boolean {
            return other is NTCherryBlossomMetaRequestParam
        }
        /**
         * All instances are equal, so they must share one hash value to keep the equals and
         * hashCode contract.
         */
        override fun hashCode(): Int {
            return 0
        }
    }

    /**
     * ステータス情報パラメータ.
     *
     * @param serial 最新サービスのシリアルコード.
     */
    data class NTCherryBlossomStatusRequestParam(
        val serial: String
    ) : NTAbstractCherryBlossomParam()

    /**
     * リソース差分情報パラメータ.
     *
     * @param serial 最新サービスのシリアルコード.
     * @param meshName メッシュ名称.
     * @param lang 言語設定.
     */
    data class NTCherryBlossomPartialRequestParam(
        val serial: String,
        val meshName: String,
        val lang: NodeNameKey
    ) : NTAbstractCherryBlossomParam()

    /**
     * リソース全体情報パラメータ.
     *
     * @param serial 最新サービスのシリアルコード.
     */
    data class NTCherryBlossomEntireRequestParam(
        val serial: String
    ) :NTAbstractCherryBlossomParam()
}
