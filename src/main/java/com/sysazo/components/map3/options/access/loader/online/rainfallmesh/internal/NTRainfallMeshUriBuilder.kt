/*
 * Builds the rainfall mesh layer's URLs from baseUrl. The main URL adds the prediction range and
 * the mesh as path segments, plus a serial query parameter. The meta URL adds the prediction range
 * and the meta name.
 */
package com.sysazo.components.map3.options.access.loader.online.rainfallmesh.internal

import android.net.Uri

/**
 * 雨雲レイヤの、URL生成クラス
 *
 * @property baseUrl ベースURL
 */
internal class NTRainfallMeshUriBuilder(val baseUrl: String) {

    /**
     * Uri.Builder encodes each appended segment and query value, so a "/" inside mesh stays within
     * one segment.
     */
    fun makeMainUrl(predictionRange: String, serial: String, mesh: String): String {
        return Uri.parse(baseUrl).buildUpon()
            .appendPath(predictionRange)
            .appendPath(mesh)
            .appendQueryParameter(URL_PARAM_SERIAL, serial)
            .build().toString()
    }

    fun makeMetaUrl(predictionRange: String, meta: String): String {
        return Uri.parse(baseUrl).buildUpon()
            .appendPath(predictionRange)
            .appendPath(meta)
            .build().toString()
    }

    companion object {
        private const val URL_PARAM_SERIAL = "serial"
    }
}
