/*
 * Builds download URLs for station point data from a base URL. After the base, it adds a path
 * segment for the datum, then either the content directory with the serial and a mesh file name
 * carrying the pbf extension, or the meta directory with a fixed serial.json file. Each segment is
 * added with Uri.Builder.appendPath, which percent-encodes it.
 */
package com.sysazo.components.map3.options.access.loader.online.stationpoint.internal

import android.net.Uri
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request.NTStationPointMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.request.NTStationPointMetaRequestParam

internal class NTStationPointUriBuilder(baseUrl: String) {

    @Suppress("SpellCheckingInspection")
    companion object {
        private const val PBF_EXTENSION = ".pbf"
        private const val META_PATH = "meta"
        private const val MAIN_PATH = "content"
        private const val METADATA_FILE_NAME = "serial.json"
    }

    private val baseUri = Uri.parse(baseUrl)

    /**
     * 緯度測地系をURLパスの文字列に変換する.
     * @param datum 緯度測地系.
     * @return 緯度測地系のパス文字列.
     */
    private fun toPathString(datum: NTDatum) = when (datum) {
        NTDatum.WGS84 -> "wgs84"
        NTDatum.TOKYO -> "tokyo"
    }

    /**
     * For a base ending in /sp, datum TOKYO, serial "5" and mesh "5339", the result ends in
     * /sp/tokyo/content/5/5339.pbf.
     */
    fun makeMainUrl(mainParam: NTStationPointMainRequestParam): String {
        return baseUri.buildUpon()
                .appendPath(toPathString(mainParam.key.datum))
                .appendPath(MAIN_PATH)
                .appendPath(mainParam.serial)
                .appendPath(mainParam.meshName + PBF_EXTENSION)
                .build().toString()
    }

    /**
     * Only the datum varies this URL; the file name is always serial.json, and no serial from
     * metaParam is added to the path.
     */
    fun makeMetaUrl(metaParam: NTStationPointMetaRequestParam): String {
        return baseUri.buildUpon()
                .appendPath(toPathString(metaParam.key.datum))
                .appendPath(META_PATH)
                .appendPath(METADATA_FILE_NAME)
                .build().toString()
    }
}
