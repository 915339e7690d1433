package com.sysazo.local.bike.infra.net.url

import android.net.Uri

/**
 * Each articleId is sent as the "id" query value. So an articleId can be a number, a slug, or a
 * value carrying a '#' fragment.
 */
enum class ArticleUrls(
    val articleId: String
) {
    /** 情報提供 */
    PROVIDE_INFO(
        articleId = "78"
    ),
    /** シリアルコードに関するご案内 */
    NOTICE_SERIAL(
        articleId = "86"
    ),
    /** お知らせ */
    NOTICE(
        articleId = "84"
    ),
    /** FAQ */
    FAQ(
        articleId = "83"
    ),
    /** 利用規約 */
    AGREEMENT(
        articleId = "79"
    ),
    /** プライバシーポリシー */
    PRIVACY(
        articleId = "80"
    ),
    /** 特定商取引法に基づく表記 */
    TOKUTEISHOU(
        articleId = "81"
    ),
    /** 免責事項 */
    DISCLAIMER(
        articleId = "82"
    ),
    /** NGワード */
    OPINION_NG_WORD(
        articleId = "93"
    ),
    /** 本アプリのアップセル表記について */
    UP_SELL_INFO(
        articleId = "94"
    ),
    /** 規制情報について */
    REGULATION_INFO(
        articleId = "78#soldavo"
    ),
    /** 最初にお読みください */
    BEGINNER(
        articleId = "beginner"
    ),
    /** グループドライブ */
    MASS_TOURING(
        articleId = "mass_touring"
    ),
    /** データ保存 */
    SAVEDATA(
        articleId = "savedata"
    ),
    /** ライダーズルート */
    RIDERS_ROUTE(
        articleId = "riders_route"
    ),
    /** マイ愛車 */
    MOTORCYCLES(
        articleId = "motorcycles"
    ),
    /** マイページ */
    MYPAGE(
        articleId = "mypage"
    ),
    /** ルート編集 */
    ROUTE_EDIT(
        articleId = "route_edit"
    ),
    /** 緊急通報 */
    EMERGENCY_CALL(
        articleId = "emergency_call"
    );

    /**
     * ヘルプ記事用URLを作成
     *
     * @param baseUrl ヘルプ記事サービスURL
     * @param params 追加パラメータ
     */
    fun createUrl(
        baseUrl: String,
        params: Map<String, String>? = null
    ): String {
        val builder = Uri.Builder().apply {
            path(baseUrl + ARTICLE_INFO)
            // For REGULATION_INFO, the '#' is escaped here and restored by the decode below. The
            // result then ends in "?id=78#soldavo".
            appendQueryParameter(ARTICLE_ID, articleId)
            // A null params map adds nothing. Otherwise, entries are appended after "id" in the
            // map's own iteration order.
            params?.entries?.forEach { param ->
                appendQueryParameter(param.key, param.value)
            }
        }
        return Uri.decode(builder.toString()).toString()
    }

    companion object {
        /** 記事パス */
        private const val ARTICLE_INFO = "article"

        /** 記事ID */
        const val ARTICLE_ID = "id"

        /** お知らせキー */
        const val NEWS_KEY = "newsKey"

        /** アプリの初回起動日 */
        const val INSTALL_DATE = "firstLaunchDate"
    }
}
