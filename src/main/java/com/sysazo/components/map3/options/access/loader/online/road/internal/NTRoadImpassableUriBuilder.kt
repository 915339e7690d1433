/*
 * Builds the road-impassable layer's URLs from baseUrl. The main URL is baseUrl/region/roadId.pbf,
 * and the meta URL is baseUrl/meta.json.
 */
package com.sysazo.components.map3.options.access.loader.online.road.internal

import android.net.Uri

/**
 * 通行止めレイヤのURLを生成するクラス
 *
 * @property baseUrl ベースURL
 */
internal class NTRoadImpassableUriBuilder(val baseUrl: String) {

    /**
     * The .pbf suffix is joined before appendPath encodes the segment, so roadId "0123" ends the
     * path as 0123.pbf.
     */
    fun makeMainUrl(region: String, roadId: String): String {
        return Uri.parse(baseUrl).buildUpon()
                .appendPath(region)
                .appendPath(roadId+PBF_EXTENSION)
                .build().toString()
    }

    fun makeMetaUrl(): String {
        return Uri.parse(baseUrl).buildUpon()
                .appendPath(META_JSON)
                .build().toString()
    }

    companion object{
        private const val META_JSON = "meta.json"
        private const val PBF_EXTENSION = ".pbf"
    }
}
