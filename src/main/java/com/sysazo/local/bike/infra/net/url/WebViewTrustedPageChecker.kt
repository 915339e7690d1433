/*
 * Decides whether a WebView page URL is accepted: it returns true when
 * SysazoUrlChecker.isSysazoUrl accepts it, or when it is a file URL with no host whose path lies
 * under /android_asset/ with no ".." segment.
 */
package com.sysazo.local.bike.infra.net.url

import android.net.Uri
import java.util.Locale

/**
 * WebView内ページの許可判定ユーティリティです。
 */
object WebViewTrustedPageChecker {

    /** アプリ内同梱アセット（`file:///android_asset/...`）として許可するURLのパスプレフィックス */
    private const val BUNDLED_ASSET_PATH_PREFIX = "/android_asset/"

    /**
     * 指定URLが同梱アセット（`file:///android_asset/...`）か判定します。
     *
     * - スキームは大文字小文字を無視して `file` を許可します。
     * - パストラバーサル（`../`）と Windows 区切り（`\`）を含む入力は拒否します。
     *
     * @param url 判定対象URL（nullable）
     * @return 許可される同梱アセットURLなら`true`、それ以外は`false`
     */
    private fun isBundledAssetUrl(url: String?): Boolean {
        if (url == null) return false
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return false
        if (uri.scheme?.lowercase(Locale.ROOT) != "file") return false
        if (!uri.host.isNullOrEmpty()) return false

        // getPath returns the decoded path, so %2E%2E or %5C are checked here as ".." and '\'.
        val path = uri.path ?: return false
        if (path.contains('\\')) return false
        if (!path.startsWith(BUNDLED_ASSET_PATH_PREFIX)) return false
        // Only whole ".." segments are rejected; for example, "/android_asset/..a/x" passes.
        return path.split('/').none { it == ".." }
    }

    /**
     * 指定URLが信頼済みページか判定します。
     *
     * @param pageUrl 判定対象URL（nullable）
     * @return 許可ドメインのURLまたは許可される同梱アセットURLなら`true`、それ以外は`false`
     */
    fun isTrustedPage(pageUrl: String?): Boolean {
        return SysazoUrlChecker.isSysazoUrl(pageUrl) || isBundledAssetUrl(pageUrl)
    }
}
