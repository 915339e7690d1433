package com.sysazo.components.map3.options.access.loader.online.fenvovia.internal

import android.net.Uri

/**
 * 駐車場UrlBuilder.
 * @constructor
 * @param baseUrl 接続対象のURL
 */
internal class NTFenvoViaUriBuilder(baseUrl: String) {

    /**
     * Every call appends to this one builder, so a second call keeps the earlier segments; build
     * one URL per instance.
     */
    private val builder: Uri.Builder = Uri.parse(baseUrl).buildUpon()

    /**
     * [パス]/[serial]/[mesh][拡張子]
     *
     * @param serial シリアル
     * @param mesh 対象のMESHコード
     * @param extension 拡張子
     * @return 完成されたURL
     */
    fun makeMainUrl(serial: String, mesh: String, extension: String): String {
        builder.appendPath(serial)
        // appendPath encodes its argument, so mesh plus extension stays one segment.
        builder.appendPath(mesh + extension)
        return builder.build().toString()
    }

    /**
     * [パス]/[meta]
     *
     * @param meta 追加するパス
     * @return 完成されたURL
     */
    fun makeMetaUrl(meta: String): String {
        builder.appendPath(meta)
        return builder.build().toString()
    }
}
