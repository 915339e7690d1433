package com.sysazo.components.map3.options.access.loader.online.quadetix.internal

import android.net.Uri

/**
 * 混合メッシュ取得APIのURL構築用クラス.
 *
 * @param baseUrl ベースURL. パスパラメーターは {KEY} の形で埋め込む (例: .../{MESH}.bin)
 */
internal class NTQuadeTixSingleMeshUriBuilder(private val baseUrl: String) {

    /**
     * Each {KEY} in the base URL is replaced by its path parameter, encoded as one path segment,
     * and the query parameters are appended in map order. A fresh builder is made on each call.
     *
     * @return URL, or null when a {KEY} in the base URL has no path parameter
     */
    fun makeURL(pathParameters: Map<String, String>, queryParameters: Map<String, String>): String? {
        var url = baseUrl
        for ((key, value) in pathParameters) {
            url = url.replace("{$key}", Uri.encode(value))
        }
        if (url.contains('{')) {
            return null
        }
        val builder = Uri.parse(url).buildUpon()
        for ((key, value) in queryParameters) {
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }
}
