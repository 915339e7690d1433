/*
 * Builds download URLs by appending path segments to baseUrl: the datum, the language, and then
 * either the meta segment with a meta name, or the content segment with a serial and a mesh file
 * name.
 */
package com.sysazo.components.map3.options.access.loader.online.annotationpoi.domestic.internal

import android.net.Uri
import com.sysazo.components.common.location.NTDatum

internal class NTAnnotationPOIUriBuilder(val baseUrl: String) {

    companion object {
        private const val MAIN_PLACE = "content"
        private const val META_PLACE = "meta"
    }

    /**
     * Only TOKYO maps to tokyo; every other datum is sent as wgs84.
     */
    private fun datumToString(datum: NTDatum): String {
        if (datum === NTDatum.TOKYO) {
            return "tokyo"
        } else {
            return "wgs84"
        }
    }

    fun makeMetaUrl(datum: NTDatum, lang: String, meta: String): String {
        return Uri.parse(baseUrl)
                .buildUpon()
                .appendPath(datumToString(datum))
                .appendPath(lang)
                .appendPath(META_PLACE)
                .appendPath(meta)
                .build()
                .toString()
    }

    /**
     * Example: TOKYO, en, serial 12, mesh 5339 and extension .dat append
     * tokyo/en/content/12/5339.dat. Because appendPath encodes each segment, a slash inside mesh
     * adds no extra level.
     */
    fun makeMainUrl(datum: NTDatum, lang: String, serial: String, mesh: String, extension: String): String {
        return Uri.parse(baseUrl)
                .buildUpon()
                .appendPath(datumToString(datum))
                .appendPath(lang)
                .appendPath(MAIN_PLACE)
                .appendPath(serial)
                .appendPath("$mesh$extension")
                .build()
                .toString()
    }

}
