package com.sysazo.local.bike.infra.net.url

import android.net.Uri

enum class MemberPageUrls(val path: String) {

    /**
     * ナビタイムプレミアム会員登録ページ
     */
    MEMBER_PAGE(path = "webview/account/subscription"),

    /**
     * ナビタイムプレミアム会員導入ページ
     */
    MEMBER_INDUCTION_OFFER_PAGE(path = "webview/account/subscription/offer"),

    /**
     * ナビタイムプレミアム アプリで利用ログイン
     */
    LOG_IN(path = "webview/login"),

    /**
     * ナビタイムID にログイン
     */
    SYSAZO_ID_INTRO(path = "webview/account/navitimeid/intro"),

    /**
     * よくある質問と問い合わせ
     */
    QUESTIONS_AND_CONTACTS(path = "faq/support/top"),

    /** アハモ復旧ページ */
    AHAMO_RESTORE_PAGE(path = "webview/ahamo/restore"),

    /**
     * ナビタイムプレミアム クロスグレードアカウント設定
     */
    PROMOTE_CROSS_GRADE(path = "webview/appeal/lp?id=to_crossgrade"),

    /**
     * 初めての方向けページ
     */
    FIRST_MEMBER_PAGE(path = "webview/appeal/lp"),

    /**
     * 交通量マップ
     */
    TRAFFIC_MAP_PAGE(path = "webview/appeal/lp?id=to_traffic"),

    /**
     * マイレージ
     */
    MILEAGE_PAGE(path = "webview/mileage");

    /**
     * A list rather than a map keeps the given order and allows repeated keys. baseUrl is prefixed
     * with no separator.
     */
    fun createUrl(baseUrl: String, params: List<Pair<String, String>>? = null): String {
        val url = with(Uri.parse(baseUrl.plus(path)).buildUpon()) {
            params?.forEach { appendQueryParameter(it.first, it.second) }
            build()
        }.toString()
        // An entry's own query, as in PROMOTE_CROSS_GRADE, is parsed as the query, so the added
        // parameters follow it after "&". Reverses the builder's encoding of the added values.
        return Uri.decode(url).toString()
    }

    companion object {
        const val PARAM_PAGE_ID: String = "id"
        const val PARAM_TAB: String = "tab"
        const val PARAM_TYPE: String = "type"
        const val PARAM_FROM: String = "from"
        const val PARAM_MILEAGE_DISTANCE: String = "mileagedistance"
        const val PARAM_COURSE_TYPE: String = "course"
        const val PARAM_FLOW: String = "flow"
    }
}
