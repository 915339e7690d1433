/*
 * Builds the icon setting and icon store WebView URLs, both carrying the item id list and the
 * selected id as query parameters.
 */
package com.sysazo.local.bike.infra.net.url

import android.net.Uri

object UserLocationUrls {

    private const val PATH_SETTING = "webview/icon/setting"
    const val PATH_STORE = "webview/icon/store/list"

    private const val PARAM_ITEMIDS = "itemIds"
    private const val PARAM_SELECTED = "selected"

    fun createSettingUrl(baseUrl: String, itemIds: List<String>, selected: String): String {
        val builder = Uri.Builder().apply {
            path(baseUrl + PATH_SETTING)
            // Items are comma-joined, for example ["a","b"] gives itemIds=a,b after the final
            // decode turns %2C back into commas; an empty list gives an empty value.
            appendQueryParameter(PARAM_ITEMIDS, itemIds.joinToString(","))
            appendQueryParameter(PARAM_SELECTED, selected)
        }
        return Uri.decode(builder.toString()).toString()
    }

    fun createStoreUrl(baseUrl: String, itemIds: List<String>, selected: String): String {
        val builder = Uri.Builder().apply {
            path(baseUrl + PATH_STORE)
            appendQueryParameter(PARAM_ITEMIDS, itemIds.joinToString(","))
            appendQueryParameter(PARAM_SELECTED, selected)
        }
        return Uri.decode(builder.toString()).toString()
    }
}
