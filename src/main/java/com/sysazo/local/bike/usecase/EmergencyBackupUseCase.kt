/*
 * Backs up the user's non-scrapped garage vehicles and contact details to a remote repository,
 * fetches a backup by transfer code, and reconciles backed-up vehicle data with the local garage.
 * issueBackupCode builds a request from local garage entries and contact info and posts it.
 * checkVehicleConsistency and updateGarageListFromBackup both match backup vehicles to local
 * entries by numeric garage ID. Repository failures are logged with Timber and passed back as
 * Result.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.emergencycall.EmergencyBackupGetResponse
import com.sysazo.local.bike.data.emergencycall.EmergencyBackupPostResponse
import com.sysazo.local.bike.data.emergencycall.EmergencyBackupRequest
import com.sysazo.local.bike.data.emergencycall.UserInfo
import com.sysazo.local.bike.infra.EmergencyBackupRepository
import com.sysazo.local.bike.infra.EmergencyCallInfoRepository
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class EmergencyBackupUseCase(
    private val backupRepository: EmergencyBackupRepository,
    private val garageUseCase: GarageUseCase,
    private val infoRepository: EmergencyCallInfoRepository
) {
    suspend fun issueBackupCode(): Result<EmergencyBackupPostResponse> = withContext(Dispatchers.Default) {
        try {
            // ガレージ情報を取得
            val garage = garageUseCase.getGarageListFromLocal().filter { !it.isScrapped }
            // With no active vehicles, nothing is posted and a failure Result is returned.
            if (garage.isEmpty()) {
                val error = IllegalStateException("ガレージ情報が取得できません")
                Timber.e(error, "issueBackupCode failed: no garage")
                return@withContext Result.failure(error)
            }

            // API送信用にデータを整形
            val vehicles = garage.map { entity -> entity.toAppVehicleInfo() }

            // バックアップを送信
            val request = EmergencyBackupRequest(
                vehicles,
                UserInfo(
                    infoRepository.getFullName(),
                    infoRepository.getPhoneNumber(),
                    infoRepository.getMailAddresses(),
                ),
            )
            // The repository's Result is returned unchanged; a failure is only logged here.
            backupRepository.postBackup(request).onFailure { error ->
                Timber.e(error, "issueBackupCode failed")
            }
        } catch (error: Throwable) {
            // An exception thrown while reading the garage or contact info, or while building the
            // request, is caught here and returned as a failure Result.
            Timber.e(error, "issueBackupCode unexpected failure")
            Result.failure(error)
        }
    }

    suspend fun getBackupData(transferCode: String): Result<EmergencyBackupGetResponse> =
        withContext(Dispatchers.Default) {
            backupRepository.getBackup(transferCode).onFailure { error ->
                Timber.e(error, "getBackupData failed")
            }
        }

    // バックアップの車両情報がローカルのガレージ情報と異なる場合 true を返す
    fun checkVehicleConsistency(
        backupData: EmergencyBackupGetResponse,
        currentGarageList: List<GarageEntity>?,
    ): Boolean {
        // A null local list counts as consistent, so the result is false.
        val garageList = currentGarageList ?: return false
        backupData.appVehicleInfo.forEach { backupVehicle ->
            val localEntity = garageList.firstOrNull { it.garageId == backupVehicle.garageId.toIntOrNull() }
            if (localEntity != null) {
                if (
                    localEntity.modelId != backupVehicle.modelId.toIntOrNull() ||
                    localEntity.modelName != backupVehicle.modelName ||
                    localEntity.engineSize != backupVehicle.engineSize
                ) {
                    return true
                }
            }
        }
        return false
    }

    // バックアップの車両情報でローカルのガレージ情報を更新する
    suspend fun updateGarageListFromBackup(
        backupData: EmergencyBackupGetResponse,
        currentGarageList: List<GarageEntity>? = null
    ) = withContext(Dispatchers.IO) {
        // When no list is passed, the garage is fetched via fetchGarageWithUpdateDB before
        // merging.
        val garageList = currentGarageList ?: garageUseCase.fetchGarageWithUpdateDB()
        backupData.appVehicleInfo.forEach { backupVehicle ->
            val localEntity = garageList.firstOrNull { it.garageId == backupVehicle.garageId.toIntOrNull() } ?: return@forEach
            // runCatching keeps one failed upsert from stopping the remaining vehicles; the
            // failure is logged at debug level.
            runCatching {
                // modelName is always taken from the backup. Other fields keep the local value
                // when the backup value is null, or, for modelId, when it is not numeric; for
                // example, a backup modelId of "abc" keeps the local modelId.
                garageUseCase.upsertGarage(
                    localEntity.copy(
                        modelName = backupVehicle.modelName,
                        modelId = backupVehicle.modelId.toIntOrNull() ?: localEntity.modelId,
                        isMain = backupVehicle.primaryVehicle ?: localEntity.isMain,
                        engineSize = backupVehicle.engineSize ?: localEntity.engineSize,
                        vin = backupVehicle.vin ?: localEntity.vin,
                        vehicleBodyType = backupVehicle.vehicleBodyType ?: localEntity.vehicleBodyType,
                        fuelType = backupVehicle.fuelType ?: localEntity.fuelType
                    )
                )
            }.onFailure { Timber.d(it) }
        }
    }
}
