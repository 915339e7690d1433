/*
 * Builds request URL strings for a status file, the meta file, "entire" data and per-mesh
 * "partial" data by parsing baseUrl and appending path segments with Android's Uri builder. Each
 * method parses baseUrl afresh, so the class keeps no state beyond that string. appendPath encodes
 * each segment, so a serial or mesh holding "/" is escaped and does not add a path level.
 */
package com.sysazo.components.map3.options.access.loader.online.cherryblossom.internal

import android.net.Uri

class NTCherryBlossomUriBuilder(
        val baseUrl: String
) {
    companion object {
        private const val STATUS_PATH = "status"
        private const val META_PATH = "meta"
        private const val ENTIRE_PATH = "entire"
        private const val PARTIAL_PATH = "partial"
        private const val EXTENSION = ".json"
    }

    /**
     * ステータスファイルのURIを生成します.
     *
     * @param serial シリアル
     * @return ステータスファイルのURI
     */
    fun makeStatusUrl(serial: String): String {
        return Uri.parse(baseUrl).buildUpon()
                .appendPath(STATUS_PATH)
                .appendPath(serial)
                .appendPath(STATUS_PATH + EXTENSION)
                .build()
                .toString()
    }

    /**
     * バージョン情報のURIを生成します.
     *
     * @return バージョン情報のURI
     */
    fun makeMetaUrl(): String {
        return Uri.parse(baseUrl).buildUpon()
                .appendPath(META_PATH + EXTENSION)
                .build()
                .toString()
    }

    /**
     * 通常花情報のURIを生成します.
     *
     * @return 通常花情報のURI
     */
    fun makeEntireUrl(serial: String): String {
        return Uri.parse(baseUrl).buildUpon()
                .appendPath(ENTIRE_PATH)
                .appendPath(serial)
                .appendPath(ENTIRE_PATH + EXTENSION)
                .build()
                .toString()
    }

    /**
     * 詳細花情報のURIを生成します.
     *
     * @return 詳細花情報のURI
     */
    fun makePartialUrl(serial: String, mesh: String): String {
        // The mesh, not a fixed name, becomes the file name: serial "s1" and mesh "m7" give
        // ".../partial/s1/m7.json".
        return Uri.parse(baseUrl).buildUpon()
                .appendPath(PARTIAL_PATH)
                .appendPath(serial)
                .appendPath(mesh + EXTENSION)
                .build()
                .toString()
    }
}
