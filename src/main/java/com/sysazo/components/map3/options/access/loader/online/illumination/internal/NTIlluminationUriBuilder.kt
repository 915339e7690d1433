/*
 * Builds illumination request URLs by appending path segments to baseUrl with Android's
 * Uri.Builder. It produces one URL per serial and mesh pair, plus a single fixed meta URL, and
 * keeps no state beyond baseUrl.
 */
package com.sysazo.components.map3.options.access.loader.online.illumination.internal

import android.net.Uri

/**
 * 照明URI生成クラス
 *
 * @param baseUrl ベースURL
 */
internal class NTIlluminationUriBuilder(
        val baseUrl: String) {

    companion object {
        private const val JSON_EXTENSION = ".json"
        private const val META_PATH = "meta"
    }

    /**
     * メインインデックスのURIを構築する
     */
    fun makeMainUrl(serial: String, mesh: String): String {
        // Each call parses baseUrl afresh. For example, serial "A1" and mesh "5339" yield
        // baseUrl/A1/5339.json, with each segment encoded by appendPath.
        val builder = Uri.parse(baseUrl).buildUpon()
            .appendPath(serial)
            .appendPath(mesh + JSON_EXTENSION)
        return builder.build().toString()
    }

    /**
     * メタインデックスのURIを構築する
     */
    fun makeMetaUrl(): String {
        val builder = Uri.parse(baseUrl).buildUpon()
            .appendPath(META_PATH + JSON_EXTENSION)
        return builder.build().toString()
    }

}
