package com.sysazo.components.map3.options.access.loader.online.roadwidth.internal

import android.net.Uri

/**
 * 道路幅JSONファイル取得APIのURL構築用クラス.
 *
 * @param baseUrl ベースURL
 */
internal class NTRoadWidthUriBuilder(baseUrl: String) {

    /**
     * Holds the base URL; each call works on a copy, so segments from earlier calls do not stay.
     * makeMetaUrl("m") then makeMainUrl("s", "1", ".json") gives base/s/1.json.
     */
    private val builder: Uri.Builder = Uri.parse(baseUrl).buildUpon()

    /**
     * 道路幅メタデータ取得用URLの生成.
     *
     * @param meta メタデータのファイル名
     * @return 道路幅メタデータ取得用URL
     */
    fun makeMetaUrl(meta: String): String {
        // ファイル名を末尾に追加
        val urlBuilder = builder.build().buildUpon()
        urlBuilder.appendPath(meta)
        return urlBuilder.build().toString()
    }

    /**
     * 道路幅JSONファイル取得用URLの生成.
     *
     * @param serial シリアル
     * @param mesh メッシュコード
     * @param extension 拡張子名
     * @return 道路幅JSONファイル取得用URL
     */
    fun makeMainUrl(serial: String, mesh: String, extension: String): String {
        // {serial}/{mesh}{extension} を末尾に追加
        val urlBuilder = builder.build().buildUpon()
        urlBuilder.appendPath(serial)
        // The extension joins the mesh in one segment, so it must carry its own dot.
        urlBuilder.appendPath(mesh + extension)
        return urlBuilder.build().toString()
    }
}
