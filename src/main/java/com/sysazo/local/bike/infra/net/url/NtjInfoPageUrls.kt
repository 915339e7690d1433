/*
 * Builds the news page URL by appending the entry path to a base URL and adding optional query
 * parameters; decoding undoes the builder's encoding of the base.
 */
package com.sysazo.local.bike.infra.net.url

import android.net.Uri

enum class NtjInfoPageUrls(val path: String) {

    /**
     * SYSAZO（ナビタイム）からのお知らせ
     */
    NEWS(path = "webview/news/android");

    fun createUrl(baseUrl: String, params: Map<String, String>? = null): String {
        val url = with(Uri.Builder()) {
            path(baseUrl + path)
            params?.forEach { appendQueryParameter(it.key, it.value) }
            build()
        }.toString()
        return Uri.decode(url).toString()
    }
}
