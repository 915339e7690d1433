package com.sysazo.components.map3.options.access.loader.online.landmark.internal

import android.net.Uri

import com.sysazo.components.common.location.NTDatum

/**
 * 単一ランドマーク取得用URI生成
 *
 * @param baseUrl ベースのURL
 */
internal class NTSingleLandmarkUriBuilder(baseUrl: String?) {

    companion object {
        // メタ情報ファイル名
        private const val METAJSON_FILENAME = "metadata.json"
        // 測地系ごとのディレクトリ名
        private const val DATUM_TOKYO_STRING = "tokyo"
        private const val DATUM_WGS84_STRING = "wgs84"
    }

    /**
     * Parsed once at construction; each method appends onto its own copy of this builder.
     */
    private val builder: Uri.Builder = Uri.parse(baseUrl).buildUpon()

    /**
     * メインインデックスのURLを構築する
     *
     * @param version バージョン
     * @param extension 拡張子
     * @param fileName ファイル名
     * @return 取得URL
     */
    fun makeMainUrl(version: String, extension: String, fileName: String): String {
        // For example, version "1", extension "png" and fileName "a" add the segments 1/png/a.png.
        val builder = this.builder.build().buildUpon()
        builder.appendPath(version)
        builder.appendPath(extension)
        builder.appendPath(fileName + '.' + extension)
        return builder.build().toString()
    }

    /**
     * メタインデックスのURLを構築する
     *
     * @param datum 測地系
     * @return 取得URL
     */
    fun makeMetaUrl(datum: NTDatum): String {
        // Any datum other than TOKYO uses the wgs84 directory.
        val builder = this.builder.build().buildUpon()
        builder.appendPath(if (datum == NTDatum.TOKYO) DATUM_TOKYO_STRING else DATUM_WGS84_STRING)
        builder.appendPath(METAJSON_FILENAME)
        return builder.build().toString()
    }

}
