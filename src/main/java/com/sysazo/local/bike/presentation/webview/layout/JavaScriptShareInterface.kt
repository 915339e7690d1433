/*
 * Exposes a share method to page JavaScript that opens the system share sheet with text and an
 * optional image. share switches to the main thread and checks the page URL from pageUrlProvider
 * against WebViewTrustedPageChecker. Then startShare builds the text and chooses an image intent
 * or a text intent. An image must arrive as a base64 data URL; it is written to the cache and
 * shared as a FileProvider content URI.
 */
package com.sysazo.local.bike.presentation.webview.layout

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface

import androidx.core.content.FileProvider

import com.sysazo.local.bike.infra.net.url.WebViewTrustedPageChecker

import timber.log.Timber

import java.io.File
import java.io.IOException

/**
 * WebViewページのJavaScriptからネイティブのシェア機能を呼び出すためのJavaScriptInterface。
 *
 * 使用例(JS側):
 * ```javascript
 * window.AndroidShareHandler.share(url, text, title, [imageDataUrl])
 * ```
 */
class JavaScriptShareInterface(
    private val context: Context,
    private val pageUrlProvider: () -> String?
) {

    companion object {
        /** JavaScriptからアクセスするためのインターフェース名 */
        const val NAME = "AndroidShareHandler"
    }

    @JavascriptInterface
    fun share(url: String?, text: String?, title: String?, images: Array<String>?) {
        // JavaScript interface calls arrive on a WebView background thread; posting runs the trust
        // check and the activity launch on the main thread.
        Handler(Looper.getMainLooper()).post {
            val pageUrl = pageUrlProvider()
            if (!WebViewTrustedPageChecker.isTrustedPage(pageUrl)) {
                Timber.Forest.w("Blocked share from untrusted page: page=$pageUrl")
                return@post
            }
            startShare(url, text, title, images)
        }
    }

    private fun startShare(url: String?, text: String?, title: String?, images: Array<String>?) {
        // Examples: text Hi with url u gives Hi, a newline, then u; text Hi with an empty url
        // gives Hi; empty text with url u gives u; both null gives null.
        val shareText = when {
            !text.isNullOrEmpty() && !url.isNullOrEmpty() -> "$text\n$url"
            text != null && url.isNullOrEmpty() -> text
            else -> url
        }
        // Only the first image is shared; any others are ignored.
        val firstImageUrl = images?.getOrNull(0)
        if (!firstImageUrl.isNullOrEmpty()) {
            shareImage(shareText, title, firstImageUrl)
        } else {
            shareText(shareText, title)
        }
    }

    /**
     * data:image/jpeg;base64,... 形式の画像データをキャッシュに保存し、
     * FileProvider経由のcontent:// URIに変換してシェアする。
     */
    private fun shareImage(text: String?, title: String?, imageDataUrl: String) {
        // Drops the data:image/...;base64 header; a string without a comma is decoded whole.
        val base64Data = imageDataUrl.substringAfter(",", imageDataUrl)
        val imageBytes = try {
            Base64.decode(base64Data, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Timber.Forest.e(e, "Failed to decode share image data")
            return
        }

        val shareDir = File(context.cacheDir, "share_images").apply {
            mkdirs()
        }
        // The millisecond timestamp keeps file names distinct across shares; files are not removed
        // here.
        val shareFile = File(shareDir, "webview_share_${System.currentTimeMillis()}.jpg")
        val contentUri = try {
            shareFile.outputStream().use { it.write(imageBytes) }
            // Throws IllegalArgumentException when this authority or the share_images folder is
            // not covered by a declared FileProvider.
            FileProvider.getUriForFile(context, "${context.packageName}.biography.share.fileprovider", shareFile)
        } catch (e: IOException) {
            Timber.Forest.e(e, "Failed to write share image file")
            return
        } catch (e: IllegalArgumentException) {
            Timber.Forest.e(e, "Failed to resolve share image uri")
            return
        }

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, contentUri)
            if (title != null) {
                putExtra(Intent.EXTRA_SUBJECT, title)
            }
            if (text != null) {
                putExtra(Intent.EXTRA_TEXT, text)
            }
            // Lets the receiving app read the content URI without needing storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startChooser(shareIntent)
    }

    private fun shareText(text: String?, title: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            if (title != null) {
                putExtra(Intent.EXTRA_SUBJECT, title)
            }
            if (text != null) {
                putExtra(Intent.EXTRA_TEXT, text)
            }
        }
        startChooser(shareIntent)
    }

    private fun startChooser(sendIntent: Intent) {
        try {
            val chooser = Intent.createChooser(sendIntent, null).apply {
                // Required when context is not an Activity, because startActivity otherwise
                // rejects the launch.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            Timber.Forest.e(e, "Failed to start share chooser")
        }
    }
}
