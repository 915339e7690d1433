/*
 * Holds server settings for fetching mixed mesh data over the scale range minScale to maxScale, in
 * two variants. The multi-mesh variant packs several meshes into one query parameter, and the
 * single-mesh variant puts one mesh into a path parameter. Both return the meta URL exactly as
 * given and build main URLs through an NTQuadeTixSingleMeshUriBuilder created from baseMainUrl at
 * construction. As a WebHeaderListener, the base class merges its fixed headers with those of an
 * optional listener that may be set at any time. Error handling chooses a retry for every status
 * code unless a subclass overrides it.
 */
package com.sysazo.components.map3.options.access.loader.online.quadetix

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.online.quadetix.internal.NTQuadeTixSingleMeshUriBuilder

import web.WebHeaderListener

import config.NTConnectionErrorHandlingType
import map.traffic.MeshFormat

/**
 * 混合メッシュの情報を取得するための設定情報
 *
 * @param minScale 対応する最小スケール値
 * @param maxScale 対応する最大スケール値
 * @param baseHeaders ヘッダーパラメーター
 */
sealed class NTQuadeTixServerInfo(
        val minScale: Int,
        val maxScale: Int,
        val meshType: MeshFormat,
        val datum: NTDatum,
        private val baseHeaders: Map<String, String>
) : WebHeaderListener {
    /**
     * マルチメッシュの混合メッシュ情報取得の設定情報
     *
     * @param baseMetaUrl メタ取得のURL
     * @param baseMainUrl メイン取得のURL
     * @param minScale 対応する最小スケール値
     * @param maxScale 対応する最大スケール値
     * @param headers ヘッダーパラメーター
     */
    open class MultiMeshRequestInfo(
            val baseMetaUrl: String,
            val baseMainUrl: String,
            minScale: Int,
            maxScale: Int,
            meshType: MeshFormat,
            datum: NTDatum,
            headers: Map<String, String> = emptyMap()
    ) : NTQuadeTixServerInfo(minScale, maxScale, meshType, datum, headers) {

        private val mainUrlBuilder = NTQuadeTixSingleMeshUriBuilder(baseMainUrl)

        /**
         * メイン情報取得のURLを取得する
         *
         * @param meshList メッシュのリスト
         * @param pathParameters パスパラメーター
         * @param queryParameters クエリーパラメーター
         */
        fun getMainRequestUrl(
                meshList: List<String>,
                pathParameters: Map<String, String> = emptyMap(),
                queryParameters: Map<String, String> = emptyMap()
        ): String? {
            // Adds a "mesh" query entry that joins the meshes with dots, so ["a","b"] becomes
            // "a.b" and an empty list becomes an empty string. Because the map plus operator
            // favours the right-hand side, this entry replaces any "mesh" key the caller passed.
            return mainUrlBuilder.makeURL(
                    pathParameters,
                    queryParameters + ("mesh" to meshList.joinToString("."))
            )
        }

        /**
         * メタ情報取得のURLを取得する
         */
        fun getMetaRequestUrl(): String {
            return baseMetaUrl
        }

    }

    /**
     * 単一メッシュ取得用のサーバー通信設定
     */
    open class SingleMeshRequestInfo(
            val baseMetaUrl: String,
            val baseMainUrl: String,
            minScale: Int,
            maxScale: Int,
            meshType: MeshFormat,
            datum: NTDatum,
            headers: Map<String, String> = emptyMap()
    ) : NTQuadeTixServerInfo(minScale, maxScale, meshType, datum, headers) {

        private val mainUrlBuilder = NTQuadeTixSingleMeshUriBuilder(baseMainUrl)

        /**
         * メイン情報取得のURLを取得する
         *
         * @param mesh メッシュ
         * @param pathParameters パスパラメーター
         * @param queryParameters クエリーパラメーター
         */
        fun getMainRequestUrl(
                mesh: String,
                pathParameters: Map<String, String> = emptyMap(),
                queryParameters: Map<String, String> = emptyMap()
        ): String? {
            // The mesh goes in as the upper-case "MESH" path parameter, unlike the lower-case
            // query key of the multi-mesh variant. It overrides any "MESH" entry the caller
            // supplied.
            return mainUrlBuilder.makeURL(pathParameters + ("MESH" to mesh), queryParameters)
        }

        /**
         * メタ情報取得のURLを取得する
         */
        fun getMetaRequestUrl(): String {
            return baseMetaUrl
        }

    }

    // ヘッダー情報を取得するリスナー
    @Volatile
    var webHeaderListener: WebHeaderListener? = null

    /**
     * ステータスコードに応じて処理方針を決定する
     */
    open fun getErrorHandlingType(httpStatusCode: Int): NTConnectionErrorHandlingType {
        // The status code is ignored here, so every failure is treated as retryable until a
        // subclass overrides this method.
        return NTConnectionErrorHandlingType.FAILURE_WILL_RETRY
    }

    override fun getHeaders(): Map<String, String> {
        // The volatile listener and its headers are read once into a local, so a listener swapped
        // between the check and the merge cannot change the result.
        val customHeaders = webHeaderListener?.headers
        if (customHeaders != null) {
            // On duplicate keys, the listener's values win over baseHeaders, because the
            // right-hand map of plus takes precedence.
            return baseHeaders + customHeaders
        }
        return baseHeaders
    }
}
