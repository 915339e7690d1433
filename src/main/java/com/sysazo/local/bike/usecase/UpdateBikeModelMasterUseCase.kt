/*
 * Refreshes the cached bike model master on Dispatchers.IO. It fetches common data and stores
 * maker names and engine size names as JSON in the bike_model_pref SharedPreferences. It then
 * fetches all models only when the response version is newer than the stored bike_model_version.
 * It returns true when the models are current or were saved, and false on a missing response, a
 * failed fetch or any exception.
 */
package com.sysazo.local.bike.usecase

import android.content.Context
import com.sysazo.local.bike.infra.BikeModelRepository
import app.settings.JsonAdapterHolder
import timber.log.Timber
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class UpdateBikeModelMasterUseCase(
    private val bikeModelRepository: BikeModelRepository,
    private val bikeModelPref: JsonAdapterHolder
) {
    suspend fun execute(): Boolean {
        return withContext(Dispatchers.IO) update@{
            try {
                // A failed or null fetch exits the withContext block through the update label with
                // false, before anything is written.
                val response = bikeModelRepository.getBikeModelCommonData().getOrNull() ?: return@update false

                val makers = response.makerList?.mapNotNull { it.makerName } ?: emptyList()
                // Engine size "9999" is excluded from the stored list
                val engineSizes =
                    response.engineSizeList?.filter { it.engineSize != "9999" }?.mapNotNull { it.engineSizeName }
                        ?: emptyList()

                // Empty lists are skipped, so a list stored earlier stays in place.
                if (makers.isNotEmpty()) {
                    val jsonMakers = bikeModelPref.adapter.toJson(makers)
                    bikeModelPref.context.getSharedPreferences("bike_model_pref", Context.MODE_PRIVATE).edit()
                        .putString("bike_model_makers", jsonMakers).apply()
                }
                if (engineSizes.isNotEmpty()) {
                    val jsonEngineSizes = bikeModelPref.adapter.toJson(engineSizes)
                    bikeModelPref.context.getSharedPreferences("bike_model_pref", Context.MODE_PRIVATE).edit()
                        .putString("bike_model_engine_sizes", jsonEngineSizes).apply()
                }

                val version = response.version.toInt()
                // Worked case: a stored 5 with a response of 5 returns true without fetching,
                // while a stored -1 (key absent) with a response of 1 goes on to the full fetch.
                if (bikeModelPref.context.getSharedPreferences("bike_model_pref", Context.MODE_PRIVATE)
                        .getInt("bike_model_version", -1) >= version
                ) {
                    return@update true
                }

                // The version is only passed along; this use case never writes bike_model_version
                // itself.
                val result = bikeModelRepository.fetchAndSaveAllBikeModels(version)

                result.fold(
                    onSuccess = {
                        Timber.d("Bike model master updated successfully to version $version")
                        true
                    },
                    onFailure = {
                        Timber.e(it, "Error occurred during bike model master update")
                        false
                    }
                )
            } catch (e: Exception) {
                Timber.e(e, "Error occurred during bike model master update")
                false
            }
        }
    }
}
