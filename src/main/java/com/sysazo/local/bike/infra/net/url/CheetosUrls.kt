/*
 * Builds help-service opinion-reply URLs from the base URL plus page, the opinion ID as a path
 * segment, then the caller's query pairs in list order.
 */
package com.sysazo.local.bike.infra.net.url

import android.net.Uri

enum class CheetosUrls(
    private val page: String
) {

    OPINION_REPLY(page = "feedback"),
    ;

    /**
     * ヘルプ記事サービスの意見返信用URLを作成
     *
     * @param baseUrl ヘルプ記事サービスURL
     * @param opinionId 意見ID
     * @param params 追加パラメータ
     */
    fun createUrl(
        baseUrl: String,
        opinionId: String,
        params: List<Pair<String, String>>? = null
    ): String {
        val builder = Uri.Builder().apply {
            path(baseUrl + page)
            appendPath(opinionId)
            params?.forEach { paramPair ->
                appendQueryParameter(paramPair.first, paramPair.second)
            }
        }
        // Decoding undoes Uri.Builder's escaping, so ':' from baseUrl and escaped characters in
        // the ID come out raw.
        return Uri.decode(builder.toString()).toString()
    }
}
