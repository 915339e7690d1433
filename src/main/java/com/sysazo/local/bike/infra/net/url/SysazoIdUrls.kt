/*
 * Builds the ID settings page URL by appending its path to a base URL with optional query
 * parameters.
 */
package com.sysazo.local.bike.infra.net.url

import android.net.Uri

enum class SysazoIdUrls(val path: String) {
    /**
     * ナビタイムIDに関する確認・設定ページ
     */
    Sysazo_Id(path = "webview/account/navitimeid/intro");

    fun createUrl(baseUrl: String, params: Map<String, String>? = null): String {
        val url = with(Uri.Builder()) {
            path(baseUrl.plus(path))
            // Parameters follow the map's key iteration order; an empty or null map adds no query.
            params?.keys?.forEach { key ->
                appendQueryParameter(key, params[key])
            }
            build()
        }.toString()
        return Uri.decode(url).toString()
    }
}
