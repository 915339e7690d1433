/*
 * Builds WebView URLs for the outing screens from an endpoint, a constant's path and optional
 * query parameters, and adds a parameter to an existing Uri.
 */
package com.sysazo.local.bike.infra.net.url

import android.net.Uri

/**
 * お出掛けWebViewの遷移先を定義した列挙クラス。
 *
 * @param path WebView URL のパス
 */
enum class TravelUrls(val path: String) {

    TRAVEL_TOP("webview/goout/top"),
    COUPON_DETAIL("webview/goout/coupon"),
    RALLY_DETAIL("webview/goout/rally");

    /**
     * お出掛け画面用URLを生成します。
     *
     * @param travelUrl エンドポイント
     * @param params URLのパラメータ
     * @return お出掛け画面用URL
     */

    fun createUrl(travelUrl: String, params: Map<String, String>? = null): String {
        val builder = Uri.Builder().apply {
            path(travelUrl + path)
            // Parameters are appended in map iteration order; a null map adds none.
            params?.forEach { (key, value) -> appendQueryParameter(key, value) }
        }
        return Uri.decode(builder.toString()).toString()
    }

    companion object {

        const val PARAM_KEY_LAT = "lat"
        const val PARAM_KEY_LON = "lon"
        const val PARAM_KEY_MASTER_ID = "masterId"
        const val PARAM_KEY_AREA = "province"
        const val PARAM_KEY_RALLY_ID = "rallyId"
        const val PARAM_KEY_COUPON_ID = "couponId"
        const val PARAM_KEY_COLOR = "color"

        /**
         * Appends one query parameter, built from the map's first key and its value; an empty map
         * makes first() throw NoSuchElementException.
         */
        fun addUrlParam(uri: Uri, params: Map<String, String>): String {
            return uri.buildUpon().apply {
                appendQueryParameter(params.keys.first(), params[params.keys.first()])
            }.build().toString()
        }
    }
}
