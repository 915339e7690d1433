/*
 * Lists web pages under a caller-given base URL and builds their full URLs. Each entry holds a
 * path relative to that base and optional fixed query pairs. createUrl joins base and path,
 * appends the fixed pairs first and then the caller's params, and decodes the result into a plain
 * string. The companion holds query key names for those params.
 */
package com.sysazo.local.bike.infra.net.url

import android.net.Uri

/**
 * Drive_Apiコモンサイト
 * やDriveアプリ特有WEBコンテンツURL一覧
 */
enum class DriveCommonUrl(
    val path: String,
    private val defaultParams: Map<String, String>? = null
) {

    /**
     * コモンサイト
     * ロードサービス
     */
    TROUBLE_CALL(
        path = "jrs/roadservice/top",
        defaultParams = mapOf(
            "serviceType" to "DRIVE",
            "osType" to "android",
        )
    ),

    /**
     * Drive API側
     * 意見箱
     */
    OPINION_PAGE(
        path = "webview/opinionbox"
    ),

    /**
     * Drive API側
     * 意見箱新スポット情報報告ページ
     */
    NEW_SPOT_OPINION_PAGE(
        path = "webview/opinionbox/newspot",
    ),

    /**
     * Drive API側
     * 意見箱スポット情報誤り修正ページ
     */
    WRONG_SPOT_OPINION_PAGE(
        path = "webview/opinionbox/wrongspot",
    ),

    /**
     * Drive API側
     * 意見箱規制情報誤り修正ページ
     */
    REGULATION_OPINION_PAGE(
        path = "webview/opinionbox/regulation",
    ),

    /**
     * Drive API側
     * 意見箱よくあるご質問ページ
     */
    FAQ_PAGE(
        path = "webview/opinionbox/faq"
    ),

    /**
     * Drive API側
     * ルート意見箱ページ
     */
    ROUTE_OPINION_PAGE(
        path = "webview/routeopinionbox"
    ),

    /**
     * Drive API側
     * ガソリン価格
     */
    GAS_PRICE(
        path = "webview/gasprice/top"
    ),

    /**
     * Drive API側
     * 迂回ルート広告
     */
    DETOUR_ROUTE_AD(
        path = "webview/advertise/detourroute"
    ),

    /**
     * Drive API側
     * パークアンドライドのルート比較表
     */
    PARK_AND_RIDE_COMPARE_TABLE(
        path = "webview/lastoneride/route/compare",
    ),

    ;
    /**
     * 本アプリで使用するURLを作成
     *
     * @param baseUrl 本アプリURL
     * @param params 追加パラメータ
     */
    fun createUrl(
        baseUrl: String,
        params: Map<String, String>? = null
    ): String {
        val builder = Uri.Builder().apply {
            path(baseUrl + path)
            // Only TROUBLE_CALL has defaults, so its URL begins ?serviceType=DRIVE&osType=android
            // before any caller params.
            defaultParams?.forEach { param ->
                appendQueryParameter(param.key, param.value)
            }
            // A caller key equal to a default key is appended again, not replaced, so the query
            // then holds both values.
            params?.keys?.forEach { key ->
                appendQueryParameter(key, params[key])
            }
        }
        // Decoding reverses Uri.Builder's escaping, so the ':' of baseUrl and escaped param values
        // come out raw.
        return Uri.decode(builder.toString()).toString()
    }

    companion object {
        const val PARAM_KEY_ROUTE_SEARCH_REQUEST = "routeReq"

        /**
         * Same value as PARAM_KEY_ROUTE_SEARCH_REQUEST, so both constants name one routeReq key.
         */
        const val PARAM_KEY_ROUTE_REQUEST = "routeReq"
        const val PARAM_KEY_ROUTE_LOG_FILE = "routeLogFile"
        const val PARAM_KEY_FREEITEM_MAP_PALETTE = "map_palette"
        const val PARAM_KEY_POSITIONING_LOG_PROVIDED = "isSelroRixProvided"
        const val PARAM_KEY_DISPLAY_SCENE = "displayScene"
        const val PARAM_KEY_FREE_ITEMS = "freeItems"

        internal const val PARAM_KEY_DETOUR_DETOUR_ID = "detourId"
        internal const val PARAM_KEY_DETOUR_CASE_ID = "caseId"
        internal const val PARAM_KEY_MOCHA_REQUEST = "mochaRequest"
        internal const val PARAM_KEY_MAPDEALER_REQUEST = "mapdealerRequest"
    }
}
