/*
 * Passes touring-road queries straight to TouringRoadRepository: detail and shape by id, and
 * search by integer coordinates or by prefecture code. Each is a suspend call that returns the
 * repository's Result unchanged, so failures are neither caught nor mapped here.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import com.sysazo.local.bike.data.touringroad.TouringRoadSearchResponse
import com.sysazo.local.bike.infra.TouringRoadRepository

class TouringRoadUseCase(
    private val repository: TouringRoadRepository
) {
    suspend fun getDetail(id: String): Result<TouringRoadItem> {
        return repository.getDetail(id)
    }

    suspend fun getShape(id: String): Result<ByteArray> {
        return repository.getShape(id)
    }

    suspend fun searchNearby(lat: Int, lon: Int): Result<TouringRoadSearchResponse> {
        return repository.searchNearby(lat, lon)
    }

    suspend fun searchByPrefecture(prefectureCode: String): Result<TouringRoadSearchResponse> {
        return repository.searchByPrefecture(prefectureCode)
    }
}
