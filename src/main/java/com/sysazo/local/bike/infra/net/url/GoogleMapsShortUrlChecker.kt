/*
 * One check decides whether text is a maps.app.goo.gl short link, rejecting it at the first failed
 * rule, from raw characters through scheme, user info and host.
 */
package com.sysazo.local.bike.infra.net.url

import androidx.core.net.toUri

/**
 * Google Maps の短縮URLかどうかを検証するクラス.
 */
object GoogleMapsShortUrlChecker {
    /** 許可するスキーム. */
    private const val ALLOWED_SCHEME = "https"

    /** 許可するURLのホスト名. */
    private const val ALLOWED_HOST = "maps.app.goo.gl"

    /** Googleマップ短縮URLとして認めない文字のリスト. */
    private val AMBIGUOUS_CHARACTERS = listOf(
        '\\', ' ', '\t', '\n', '\r',
    )

    /**
     * Google Maps の短縮URLかどうかを検証する.
     *  - ホストが公式のマップ短縮URLであること
     *
     * @param text 検証するテキスト
     */
    fun isGoogleMapsShortUrl(text: String?): Boolean {
        text ?: return false
        // URL 文字列に曖昧な文字が含まれる場合は除外する
        if (AMBIGUOUS_CHARACTERS.any { text.contains(it) }) return false
        // URL 文字列が解析できない場合は除外する
        val parsed = runCatching { text.toUri() }.getOrNull() ?: return false
        if (parsed.scheme?.lowercase() != ALLOWED_SCHEME) return false
        if (parsed.userInfo != null) return false
        val host = parsed.host?.lowercase() ?: return false
        // Only the exact host matches after lowercasing; subdomains such as "a.maps.app.goo.gl"
        // are refused.
        return host == ALLOWED_HOST
    }
}
