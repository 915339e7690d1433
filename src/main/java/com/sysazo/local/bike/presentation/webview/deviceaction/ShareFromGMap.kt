package com.sysazo.local.bike.presentation.webview.deviceaction

import com.sysazo.local.bike.infra.net.url.GoogleMapsShortUrlChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder

internal object ShareFromGMap {
    internal const val LAT_LON = "latlon:"
    // A shared position: latitude and longitude in the decoded URL (/maps/search/35.681236, 139.767125?..., its + decoded to a space)
    private val latLonPattern = Regex(
        """(-?\d+\.\d+),\s*(-?\d+\.\d+)"""
    )
    private val sharePattern = Regex(
        """https://www.google.com/maps/place/([^/]+)/data=[^&]+"""
    )

    /**
     * Google Maps ShareURLで解析した結果から、目的地の住所を抽出する。
     */
    internal fun createSearchWord(decodedUrl: String): String {
        if (latLonPattern.containsMatchIn(decodedUrl)) {
            return latLonPattern.find(decodedUrl)?.let { match ->
                "$LAT_LON${match.groupValues[1]},${match.groupValues[2]}"
            } ?: ""
        }
        val address = sharePattern.find(decodedUrl)?.groups?.get(1)?.value?.trim()
        return removePostalCode(address)
    }

    /**
     * Google Maps 短縮URLのリダイレクト先を取得し、デコードして返す。
     */
    internal fun getDecodedUrl(shortUrl: URL?): String? {
        if (GoogleMapsShortUrlChecker.isGoogleMapsShortUrl(shortUrl?.toString()).not()) return null

        return try {
            val connection = (shortUrl?.openConnection() as HttpURLConnection).apply {
                requestMethod = "HEAD"
                instanceFollowRedirects = false
                connectTimeout = 10 * 1000
                readTimeout = 10 * 1000
                connect()
            }
            val decodedUrl = URLDecoder.decode(connection.getHeaderField("location"), "UTF-8")
            decodedUrl
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 郵便番号を除去する。
     */
    private fun removePostalCode(address: String?): String {
        val postalCodePattern = Regex("")
        return address?.let { postalCodePattern.replace(it, "") }?.trim()?.trimStart(*charArrayOf()) ?: ""
    }

    /**
     * ShareURLの情報から検索件名を取得する。
     */
    suspend fun getSearchWordFromExtraText(text: String?): String? {
        return withContext(Dispatchers.IO) {
            val shortUrl = try {
                URL(text)
            } catch (e: Exception) {
                null
            }
            getDecodedUrl(shortUrl)?.let { createSearchWord(it) }
        }
    }
}
