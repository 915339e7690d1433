/*
 * Wraps garage network calls in safeCall and answers vehicle lookups from local database flows.
 * Two StateFlows collect the DAO's main-bike and all-vehicle streams eagerly on an IO scope, so
 * the non-suspending lookups read their latest values; before the first emission they see null or
 * an empty list. Register and update send image bytes as octet-stream, or an empty body when there
 * is no image.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.garage.BikeModelValue
import com.sysazo.local.bike.data.garage.GarageListUpdateRequest
import com.sysazo.local.bike.data.garage.GarageRegisterParam
import com.sysazo.local.bike.data.garage.GarageUpdateParam
import com.sysazo.local.bike.infra.database.garage.GarageDao
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.infra.net.api.GarageApi
import com.sysazo.local.bike.infra.net.response.safeCall
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

class GarageRepository(
    internal val garageApi: GarageApi,
    garageDao: GarageDao
) {
    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val mainBike: StateFlow<GarageEntity?> = garageDao.observeMainBike().stateIn(scope, SharingStarted.Eagerly, null)

    private val vehicles: StateFlow<List<GarageEntity>> = garageDao.observeAll().stateIn(scope, SharingStarted.Eagerly, emptyList())

    suspend fun getGarageList() = safeCall {
        garageApi.getGarageList()
    }

    /**
     * A non-null id matches only non-scrapped vehicles, so a scrapped id yields null; a null id
     * returns the main bike without the scrapped check.
     */
    fun getVehicle(garageId: Int?) = if (garageId != null) {
        vehicles.value.firstOrNull { it.garageId == garageId && !it.isScrapped }
    } else mainBike.value

    /**
     * Yields null when there is no vehicle, the size counts as unset for BikeModelValue, or the
     * text is not a plain integer: "250" gives 250, "250cc" gives null.
     */
    fun getVehicleDisplacement(garageId: Int?) = getVehicle(garageId)?.engineSize
        ?.takeUnless { BikeModelValue.isEngineSizeUnset(it) }
        ?.toIntOrNull()

    suspend fun insertGarage(param: GarageRegisterParam) = safeCall {
        garageApi.insertGarage(
            param.modelName,
            param.modelId,
            param.engineSize,
            param.nickname,
            param.purchaseDate,
            param.etcStatus,
            param.fuelEfficiency?.toString(),
            param.fuelCapacity?.toString(),
            param.imageBytes?.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                ?: RequestBody.create(null, ByteArray(0))
        )
    }

    /**
     * ETC有効な場合true, 無効な場合を false、対象が無い場合はnullを返す
     */
    fun isVehicleUseEtc(garageId: Int?) = getVehicle(garageId)?.etcStatus?.let {
        // Any status above zero counts as enabled, not just one.
        it > ETC_STATUS_OFF
    }

    /**
     * Sends true as the status flag; no local row is changed here.
     */
    suspend fun scrapBike(bikeId: Int) = safeCall {
        garageApi.bikeStatusUpdate(
            bikeId,
            true
        )
    }

    suspend fun updateGarage(param: GarageUpdateParam) = safeCall {
        garageApi.updateGarage(
            param.bikeId,
            param.garageId,
            param.imageId,
            param.imageName,
            param.modelName,
            param.engineSize,
            param.modelId,
            param.nickname,
            param.purchaseDate,
            param.etcStatus,
            param.fuelEfficiency?.toString(),
            param.fuelCapacity?.toString(),
            param.imageBytes?.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                ?: RequestBody.create(null, ByteArray(0))
        )
    }

    suspend fun updateGarageList(request: GarageListUpdateRequest) = safeCall {
        garageApi.updateGarageList(request)
    }

    companion object {
        private const val ETC_STATUS_OFF = 0
    }
}
