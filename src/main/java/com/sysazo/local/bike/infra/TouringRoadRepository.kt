/*
 * Wraps TouringRoadApi suspend calls in safeCall, so callers receive a Result instead of handling
 * exceptions; detail and shape responses are reduced to one item and raw bytes.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.data.touringroad.TouringRoadSearchResponse
import com.sysazo.local.bike.infra.net.api.TouringRoadApi
import com.sysazo.local.bike.infra.net.response.safeCall

class TouringRoadRepository(
    private val api: TouringRoadApi,
) {

    suspend fun searchNearby(lat: Int, lon: Int): Result<TouringRoadSearchResponse> {
        return safeCall { api.searchNearby(lat, lon) }
    }

    suspend fun searchByPrefecture(prefectureCode: String): Result<TouringRoadSearchResponse> {
        return safeCall { api.searchByPrefecture(prefectureCode) }
    }

    suspend fun getDetail(id: String): Result<TouringRoadItem> {
        // An empty items list makes first() throw, which mapCatching turns into a failed Result.
        return safeCall { api.getDetail(id) }
            .mapCatching { response -> response.items.first() }
    }

    suspend fun getShape(id: String): Result<ByteArray> {
        // A failure while reading bytes() likewise becomes a failed Result.
        return safeCall { api.getShape(id) }
            .mapCatching { response -> response.bytes() }
    }
}
