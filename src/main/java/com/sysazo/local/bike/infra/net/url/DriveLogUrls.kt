/*
 * Each entry holds a drive-log page path; createUrl appends it to a caller-given base URL and adds
 * optional query parameters in the map's iteration order.
 */
package com.sysazo.local.bike.infra.net.url

import android.net.Uri

enum class DriveLogUrls(val path: String) {
    /**
     * ドライブログのトップページ
     */
    DRIVE_LOG_TOP(path = "traffic/violation/summary/get"),

    /**
     * ドライブログの詳細ページ（マップ表示）
     */
    DRIVE_LOG_DETAIL(path = "traffic/violation/map/webview/get"),

    /**
     * ドライブログの概要説明ページ
     */
    DRIVE_LOG_PERMISSION(path = "ntj/common/html/drivelog/renewal/drive_log_first_introduction.html");

    fun createUrl(travelUrl: String, params: Map<String, String>? = null): String {
        val url = with(Uri.Builder()) {
            path(travelUrl.plus(path))
            params?.keys?.forEach { key ->
                appendQueryParameter(key, params[key])
            }
            build()
        }.toString()
        return Uri.decode(url).toString()
    }

    companion object {
        const val PARAM_KEY_COLOR = "color"
    }

}
