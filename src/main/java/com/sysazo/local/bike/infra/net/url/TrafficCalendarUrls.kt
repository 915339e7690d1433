/*
 * Builds the traffic calendar WebView URL by appending the constant's path to the given endpoint.
 */
package com.sysazo.local.bike.infra.net.url

import android.net.Uri

/**
 * 交通量カレンダーWebViewへ遷移する際のパスを定義します。
 *
 * @param path WebView遷移時のパス
 */
enum class TrafficCalendarUrls(val path: String) {

    TRAFFIC_CALENDAR_TOP("webview/traffic/calendar");

    /**
     * 交通量カレンダーのWebView画面遷移先用URLを作成します。
     *
     * @param trafficCalenderUrl エンドポイント
     * @return 交通量カレンダーのWebView画面遷移先用URL
     */
    fun createUrl(trafficCalenderUrl: String): String {
        val builder = Uri.Builder().apply {
            path(trafficCalenderUrl + path)

        }
        // path() percent-encodes characters of the endpoint such as ':', and decoding restores
        // them.
        return Uri.decode(builder.toString()).toString()
    }
}
