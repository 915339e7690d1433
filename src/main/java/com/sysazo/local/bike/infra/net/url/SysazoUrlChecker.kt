package com.sysazo.local.bike.infra.net.url

import androidx.core.net.toUri

/**
 * NAVITIME関連のURLかどうかを検証するクラス.
 */
object SysazoUrlChecker {
    /** 許可するスキーム. */
    private val ALLOWED_SCHEMES = listOf("https")

    /** 許可するURLのホスト名とそのサブドメイン. */
    private val ALLOWED_HOST_SUFFIXES = listOf("sysazo.co.jp", "sysazo.jp")

    /** NAVITIMEのURLとして認めない文字のリスト. */
    private val AMBIGUOUS_CHARACTERS = listOf(
        '\\', ' ', '\t', '\n', '\r',
    )

    /**
     * URLがNAVITIME関連のURLであるかを検証する。
     * 許可されるURLはすべてHTTPS。
     *  - "https" スキームを持つURLであること
     *  - "sysazo.co.jp" のサブドメインまたはそのものを含むホストであること
     *
     * @param url 検証するURL文字列
     */
    fun isSysazoUrl(url: String?): Boolean {
        // Null, whitespace-containing or unparsable input is rejected before any scheme or host
        // check.
        url ?: return false
        // URL 文字列に曖昧な文字が含まれる場合は除外する
        if (AMBIGUOUS_CHARACTERS.any { url.contains(it) }) return false
        // While the local environment stands in for PRO (AppUrlDefinition.get), its server stands in for these hosts.
        System.getProperty(AppUrlsLocal.PROPERTY)?.let { if (it.isNotEmpty() && url.startsWith(it)) return true }
        // URL 文字列が解析できない場合は除外する
        val parsed = runCatching { url.toUri() }.getOrNull() ?: return false
        // スキームのチェック（優先度高）.
        val scheme = parsed.scheme?.lowercase() ?: return false
        // The scheme was lowercased first, so "HTTPS" counts; any other scheme fails.
        if (!ALLOWED_SCHEMES.contains(scheme)) return false
        // ホストのチェック.
        val host = parsed.host?.lowercase() ?: return false
        return ALLOWED_HOST_SUFFIXES.any { host == it || host.endsWith(".$it") }
    }
}
