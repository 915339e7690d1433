/*
 * Builds the request URLs for the two data kinds by appending path segments to a base URL: one
 * fixed meta name, or a serial followed by a fixed main name.
 */
package com.sysazo.components.map3.options.access.loader.online.lannono

import android.net.Uri

/**
 * 路線図API用URIビルダー.
 */
class NTLannoNoUriBuilder(val baseUrl: String) {
    companion object {
        private const val META_JSON = "meta.json"
        private const val MAIN_PBF = "main.pbf"
    }

    /**
     * For base "<base>" and serial "123" this gives "<base>/123/main.pbf"; appendPath encodes each
     * segment.
     */
    fun makeMainUrl(serial: String): String {
        val builder = Uri.parse(baseUrl).buildUpon()
        builder.appendPath(serial)
        builder.appendPath(MAIN_PBF)
        return builder.build().toString()
    }

    fun makeMetaUrl(): String {
        val builder = Uri.parse(baseUrl).buildUpon()
        builder.appendPath(META_JSON)
        return builder.build().toString()
    }
}
