/*
 * Each entry names a target page that createUrl sends through one shared redirect path, so entries
 * differ only in the target query value and optional id.
 */
package com.sysazo.local.bike.infra.net.url

import android.net.Uri

enum class RedirectWebUrls(val target: String) {
    /**
     * ツーリングログ
     */
    TOURING_LOGS(target = "touring-logs"),

    /**
     * ツーリングノート一覧ページ
     */
    PUBLISHED_TOURING_NOTES(target = "published-touring-notes"),

    /**
     * ツーリングノート詳細ページ（モーダル表示）
     */
    TOURING_NOTE_DETAIL(target = "touring-note-detail");

    fun createUrl(baseUrl: String, id: String? = null): String {
        val url = with(Uri.Builder()) {
            path(baseUrl + PATH_REDIRECT_WEB)
            appendQueryParameter(PARAM_TARGET, target)
            // An id that is null or empty is omitted, e.g. TOURING_NOTE_DETAIL with "42" gives
            // "<base>redirect/web?target=touring-note-detail&id=42".
            if (!id.isNullOrEmpty()) appendQueryParameter(PARAM_ID, id)
            build()
        }.toString()
        return Uri.decode(url).toString()
    }

    companion object {
        private const val PATH_REDIRECT_WEB = "redirect/web"
        private const val PARAM_TARGET = "target"
        private const val PARAM_ID = "id"
    }
}
