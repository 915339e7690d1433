/*
 * Declares a loader that queues meta and main requests, checks whether a meta serial is the
 * latest, and returns cached results for either kind of request until clearCache empties the
 * cache. Each loader has its own base datum.
 */
package com.sysazo.components.map3.options.access.loader.lannono

import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.map3.options.access.loader.common.value.lannono.request.NTLannoNoMainRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.lannono.request.NTLannoNoMainRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.lannono.request.NTLannoNoMetaRequestParam
import com.sysazo.components.map3.options.access.loader.common.value.lannono.request.NTLannoNoMetaRequestResult

interface INTLannoNoLoader {

    val baseDatum: NTDatum

    fun addMetaRequestQueue(param: NTLannoNoMetaRequestParam?): Boolean

    fun isLatestMeta(serial: String?): Boolean

    fun addMainRequestQueue(param: NTLannoNoMainRequestParam?): Boolean

    fun getMainCacheData(param: NTLannoNoMainRequestParam?): NTLannoNoMainRequestResult?

    fun getMetaCacheData(param: NTLannoNoMetaRequestParam?): NTLannoNoMetaRequestResult?

    fun clearCache()

    companion object {

        // Loaded data is always in WGS84, whatever baseDatum a loader reports.
        val DATA_DATUM: NTDatum = NTDatum.WGS84
    }

}
