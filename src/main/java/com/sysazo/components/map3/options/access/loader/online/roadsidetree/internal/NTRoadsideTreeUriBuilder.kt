package com.sysazo.components.map3.options.access.loader.online.roadsidetree.internal

import android.net.Uri

/**
 * ロードサイドツリーのURI構築クラス。
 *
 * @param baseUrl ホスト及びベースのパスURL
 */
internal class NTRoadsideTreeUriBuilder(baseUrl: String) {

    companion object {
        private const val CONTENT_PATH = "content"
        private const val META_PATH = "meta"
        private const val PBF_EXTENSION = ".pbf"
        private const val JSON_EXTENSION = ".json"
    }

    /**
     * This builder holds only the base URL; each make call copies it before adding its segments,
     * so earlier calls' paths do not stay in later URLs.
     */
    private val builder = Uri.parse(baseUrl).buildUpon()

    /**
     * メインコンテンツURL生成。
     *
     * @param mesh メッシュデータ
     * @return URL
     */
    fun makeMainUrl(mesh: String): String {
        val builder = this.builder.build().buildUpon()
        builder.appendPath(CONTENT_PATH)
        // For mesh "5339" this appends "content/5339.pbf" after the base path.
        builder.appendPath("$mesh$PBF_EXTENSION")

        return builder.build().toString()
    }

    /**
     * メタデータURL生成。
     *
     * @param areaName エリア名
     * @return URL
     */
    fun makeMetaUrl(areaName: String): String {
        val builder = this.builder.build().buildUpon()
        builder.appendPath(META_PATH)
        builder.appendPath("$areaName$JSON_EXTENSION")

        return builder.build().toString()
    }
}
