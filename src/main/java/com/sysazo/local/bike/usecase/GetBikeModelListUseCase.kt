/*
 * Loads bike-model lists on the IO dispatcher, reading stored or preference data first and asking
 * another repository source only when that answer is empty. The methods share no state and can be
 * called in any order.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.bikemodel.BikeModelCommonDataResponse
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import com.sysazo.local.bike.infra.BikeModelRepository
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBikeModelListUseCase(private val bikeModelRepository: BikeModelRepository) {

    suspend fun getAllBikeModels(): List<BikeModelEntity> {
        return withContext(Dispatchers.IO) {
            bikeModelRepository.getAllFromLocal()
        }
    }

    suspend fun getEngineSizeItems(): List<EngineSizeValue> {
        return withContext(Dispatchers.IO) {
            // A non-empty local list is returned as is, which skips both the common-data request
            // and the filter below.
            val localEngineSizeItems = bikeModelRepository.getAllEngineSizeItems()
            if (localEngineSizeItems.isNotEmpty()) {
                return@withContext localEngineSizeItems
            }

            val result = bikeModelRepository.getBikeModelCommonData()
            // A failed result becomes null here, so a failure and a missing engineSizeList both
            // end in an empty list.
            val commonData: BikeModelCommonDataResponse? = result.getOrNull()
            // engineSize が "9999" のものはフィルター候補から除外する
            commonData?.engineSizeList
                ?.filter {
                    // Entries with a null or blank engineSize or engineSizeName are dropped as
                    // well.
                    !it.engineSize.isNullOrBlank() &&
                        !it.engineSizeName.isNullOrBlank() && it.engineSize != "9999"
                }
                ?: emptyList()
        }
    }

    suspend fun getEngineSizes(): List<String> {
        return withContext(Dispatchers.IO) {
            // The ifEmpty block calls getAllEngineSizes only when the preference list is empty.
            bikeModelRepository.getAllEngineSizesFromPref().ifEmpty {
                bikeModelRepository.getAllEngineSizes()
            }
        }
    }

    suspend fun getMakers(): List<String> {
        return withContext(Dispatchers.IO) {
            // Uses the same preference-first fallback as getEngineSizes, here for makers.
            bikeModelRepository.getAllMakersFromPref().ifEmpty {
                bikeModelRepository.getAllMakers()
            }
        }
    }
}
