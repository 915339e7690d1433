/*
 * Keeps the local garage table in step with the server's garage list and answers questions about
 * the stored bikes, such as which one is main and whether emergency calling is set up. The sync
 * path fetches the list on the IO dispatcher, deletes local rows the server no longer reports,
 * rebuilds the rest from server data while carrying over the local-only fields and the stored main
 * flag, then refreshes analytics user properties. A 401 or a response with null items counts as
 * logged out: the route settings drop the selected car and a registered car type, and the table is
 * emptied. The other methods either pass straight through to the repository or run DAO calls on
 * the IO dispatcher.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.garage.BikeInfo
import com.sysazo.local.bike.data.garage.BikeModelValue
import com.sysazo.local.bike.data.garage.GarageInsertResponse
import com.sysazo.local.bike.data.garage.GarageListUpdateRequest
import com.sysazo.local.bike.data.garage.GarageListUpdateResponse
import com.sysazo.local.bike.data.garage.GarageRegisterParam
import com.sysazo.local.bike.data.garage.GarageResultResponse
import com.sysazo.local.bike.data.garage.GarageUpdateParam
import com.sysazo.local.bike.data.garage.GarageUpdateResponse
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.infra.GarageRepository
import com.sysazo.local.bike.infra.RouteSettingRepository
import com.sysazo.local.bike.infra.database.garage.GarageDao
import com.sysazo.local.bike.infra.database.garage.GarageEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class GarageUseCase(
    private val garageRepository: GarageRepository,
    internal val garageDao: GarageDao,
    internal val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase,
    private val routeSettingRepository: RouteSettingRepository
) {

    /**
     * isServerStateResolved is false only when the server call failed for a reason other than 401,
     * so the garages then come from the local cache.
     */
    data class FetchResult(
        val garages: List<GarageEntity>,
        val isServerStateResolved: Boolean,
    )

    /**
     * サーバーからガレージ一覧を取得しローカルDBを同期して返す。
     * - 取得成功（空 items 含む）: ローカルへ全置換し `isServerStateResolved=true`。
     * - 401 のみ: ログアウト相当クリーンアップ後に `emptyList` + `isServerStateResolved=true` を返す。
     * - それ以外の失敗: 前回キャッシュを維持し `isServerStateResolved=false`。
     * @param filterNotScrapped true のとき廃車済みを除く（デフォルト）、false のとき除かない。
     */
    suspend fun fetchGarageWithUpdateDB(filterNotScrapped: Boolean = true): List<GarageEntity> =
        fetchGarageWithUpdateDBResult(filterNotScrapped).garages

    suspend fun fetchGarageWithUpdateDBResult(filterNotScrapped: Boolean = true): FetchResult =
        withContext(Dispatchers.IO) {
            val result = garageRepository.getGarageList()
            val exception = result.exceptionOrNull()
            if (exception != null) {
                // The 401 check comes first so an expired session empties local data instead of
                // serving stale rows.
                return@withContext if (exception.isUnauthorized()) {
                    clearGarageForLoggedOut()
                    FetchResult(emptyList(), isServerStateResolved = true)
                } else {
                    val cached = garageDao.getAll().excludeScrappedIf(filterNotScrapped)
                    FetchResult(cached, isServerStateResolved = false)
                }
            }
            val data = result.getOrThrow()
            val items = data.items
            // A successful response whose items are null gets the same logged-out cleanup as a
            // 401.
            if (items == null) {
                clearGarageForLoggedOut()
                return@withContext FetchResult(emptyList(), isServerStateResolved = true)
            }
            // A null garage list becomes empty, so the next step deletes every local row.
            val garages = items.garage.orEmpty()
            val serverIds = garages.map { it.garageId }.toSet()
            // The rows are read before any deletion, so the stored values used below still reflect
            // the state before this sync.
            val existing = garageDao.getAll()
            existing.filter { it.garageId !in serverIds }.forEach { garageDao.deleteByGarageId(it.garageId) }
            val existingByGarageId = existing.associateBy { it.garageId }
            val entities = garages.map { bikeInfo ->
                val storedEntity = existingByGarageId[bikeInfo.garageId]
                // A scrapped bike is never main; otherwise the stored flag wins over the server's,
                // so the server value only matters for garages new to this device. For example, if
                // the server says garage 5 is main but it is stored as not main, it stays not
                // main.
                val isMain = if (bikeInfo.isScrapped) false else (storedEntity?.isMain ?: bikeInfo.isMain)
                // vin, body type and fuel type are not in the server data; they are copied from
                // the stored row, and new garages get empty strings.
                bikeInfo.toEntity(
                    vin = storedEntity?.vin.orEmpty(),
                    vehicleBodyType = storedEntity?.vehicleBodyType.orEmpty(),
                    fuelType = storedEntity?.fuelType.orEmpty(),
                    isMain = isMain
                )
            }
            // The list is re-read after insertion so the result reflects what the DAO actually
            // holds, filtered as requested.
            garageDao.insertAll(entities)
            analyticsUserPropertyUseCase.updateAll()
            FetchResult(
                garageDao.getAll().excludeScrappedIf(filterNotScrapped),
                isServerStateResolved = true
            )
        }

    /**
     * The car type is recomputed before deleteAll because searchedVehicleCarType reads the
     * selected id and the garage rows, which would be gone afterwards.
     */
    private suspend fun clearGarageForLoggedOut() {
        // ログアウトでガレージ自体が消えるため、車種選択で「マイカー」を残さない
        if (routeSettingRepository.carType == CarType.REGISTER) {
            routeSettingRepository.saveCarType(searchedVehicleCarType())
        }
        routeSettingRepository.saveSelectedMyCarId(null)
        garageDao.deleteAll()
        analyticsUserPropertyUseCase.updateAll()
    }

    private fun List<GarageEntity>.excludeScrappedIf(filterNotScrapped: Boolean) =
        if (filterNotScrapped) filter { !it.isScrapped } else this

    /**
     * Only an HTTP 401 counts; network errors and other status codes fall back to the cache.
     */
    private fun Throwable.isUnauthorized(): Boolean =
        this is HttpException && code() == 401

    /** 選択中のバイク（未選択ならメインバイク）の排気量から車種を求める。求まらなければ BIKE_400。 */
    private suspend fun searchedVehicleCarType(): CarType {
        val selectedMyCarId = routeSettingRepository.selectedMyCarId
        val bike = if (selectedMyCarId == null) {
            garageDao.getMainBike()
        } else {
            // A selected bike that is scrapped or missing gives null here and leads to BIKE_400;
            // the main bike is not used as a fallback in that case.
            garageDao.getByGarageId(selectedMyCarId)?.takeUnless { it.isScrapped }
        }
        // An unset or non-numeric engine size also ends in BIKE_400.
        val displacementCc = bike?.engineSize
            ?.takeUnless { BikeModelValue.isEngineSizeUnset(it) }
            ?.toIntOrNull()
        return displacementCc?.let { CarType.findDisplacementRange(it) }
            ?: CarType.BIKE_400
    }

    /**
     * ガレージ一覧同期時に、ローカル限定項目（vin / vehicleBodyType / fuelType）のいずれかが設定済みのガレージについて、
     * modelId 不一致、またはカスタム車（modelId == 10000）の車名・排気量の変更があった garageId を返す。
     * いずれか一方が null または空の場合は空リストを返す。
     */
    fun checkVehicleConsistency(
        oldGarages: List<GarageEntity>?,
        newGarages: List<GarageEntity>?
    ): List<Int> {
        if (oldGarages.isNullOrEmpty() || newGarages.isNullOrEmpty()) return emptyList()
        val oldByGarageId = oldGarages.associateBy { it.garageId }
        return newGarages.mapNotNull { bike ->
            val old = oldByGarageId[bike.garageId] ?: return@mapNotNull null
            // Only garages with at least one local-only field already filled are checked, since
            // only they have data that could be stale.
            if (old.vin.isEmpty() && old.vehicleBodyType.isEmpty() && old.fuelType.isEmpty()) return@mapNotNull null
            when {
                old.modelId != bike.modelId -> bike.garageId
                // The model id is compared first; for example, old and new rows both with modelId
                // 10000 but with modelName "A" and "B" return that garageId.
                bike.modelId == 10000 && (old.modelName != bike.modelName || old.engineSize != bike.engineSize) -> bike.garageId
                else -> null
            }
        }
    }

    /** 全ガレージの安全機能用のローカル項目を初期化。 */
    suspend fun clearAllSafetyOnlyFields() {
        withContext(Dispatchers.IO) { garageDao.clearAllLocalFields() }
    }

    /**
     * 指定ガレージのローカル限定項目を初期化。
     */
    suspend fun clearLocalOnlyFields(garageId: Int) {
        withContext(Dispatchers.IO) { garageDao.clearLocalFields(garageId) }
    }

    /**
     * 指定ガレージの vin / vehicleBodyType / fuelType のみ上書き。
     */
    suspend fun updateLocalFields(garageId: Int, vin: String, vehicleBodyType: String, fuelType: String) {
        withContext(Dispatchers.IO) {
            garageDao.updateLocalFields(
                garageId = garageId,
                vin = vin,
                vehicleBodyType = vehicleBodyType,
                fuelType = fuelType
            )
        }
    }

    /**
     * Runs the DAO insert on the IO dispatcher.
     */
    suspend fun upsertGarage(entity: GarageEntity) {
        withContext(Dispatchers.IO) { garageDao.insert(entity) }
    }

    /** ローカルのみ: 指定 bikeId のガレージを取得（廃車済みは null）。 */
    suspend fun getGarage(bikeId: Int): GarageEntity? =
        withContext(Dispatchers.IO) { garageDao.getByBikeId(bikeId)?.takeIf { !it.isScrapped } }

    /**
     * True only when there is at least one non-scrapped garage, every non-scrapped garage has
     * emergency calling configured, and one of them is main; a scrapped main bike does not count
     * because it is filtered out first.
     */
    suspend fun isConfiguredEmergency(): Boolean =
        withContext(Dispatchers.IO) {
            val garages = garageDao.getAll().filter { !it.isScrapped }
            when {
                garages.isEmpty() -> false
                !garages.all { it.isConfiguredEmergencyCall } -> false
                else -> garages.any { it.isMain } // ローカルガレージにメインバイクが存在するかどうかで判断する
            }
        }
    /**
     * Goes through getGarage, so a missing or scrapped bike gives false.
     */
    suspend fun isConfiguredEmergency(bikeId: Int): Boolean =
        getGarage(bikeId)?.isConfiguredEmergencyCall ?: false

    /** ローカルのみ: メインバイクを取得。 */
    suspend fun getMainBike(): GarageEntity? =
        withContext(Dispatchers.IO) { garageDao.getMainBike() }

    /** ローカルのみ: DB に存在するガレージ一覧を取得。 */
    suspend fun getGarageListFromLocal(): List<GarageEntity> =
        withContext(Dispatchers.IO) { garageDao.getAll() }

    /**
     * バイク数を取得します！（サーバーからガレージ一覧を取得して台数を返す）
     * 通信失敗時は 0 を返します！
     */
    suspend fun getBikeCount(): Int =
        garageRepository.getGarageList().getOrNull()?.items?.count?.garageCount ?: 0

    /**
     * Only calls the server; the local row is not changed here.
     */
    suspend fun scrapBike(bikeId: Int): Result<GarageResultResponse> =
        garageRepository.scrapBike(bikeId)

    /** メインバイクを設定（null で解除）し、analytics user property を更新する。 */
    suspend fun setMainBike(garageId: Int?, enforceEngineSize: Boolean = true): Result<Unit> =
        withContext(Dispatchers.IO) {
            // runCatching turns EngineSizeUnsetException and DAO errors into a failed Result
            // instead of throwing to the caller.
            runCatching {
                if (garageId == null) {
                    garageDao.clearMainBike()
                } else {
                    // Passing enforceEngineSize = false skips the engine size check, so a bike
                    // without an engine size can still become main.
                    if (enforceEngineSize) {
                        val bike = garageDao.getByGarageId(garageId)
                        if (BikeModelValue.isEngineSizeUnset(bike?.engineSize)) {
                            throw EngineSizeUnsetException()
                        }
                    }
                    garageDao.setMainBike(garageId)
                }
                // The analytics update runs only after the main bike change succeeds; a thrown
                // exception skips it.
                analyticsUserPropertyUseCase.updateAll()
            }
        }

    /**
     * Like updateGarage and updateGarageList, this only calls the server and leaves the local
     * table untouched.
     */
    suspend fun insertGarage(param: GarageRegisterParam): Result<GarageInsertResponse> =
        garageRepository.insertGarage(param)

    suspend fun updateGarage(param: GarageUpdateParam): Result<GarageUpdateResponse> =
        garageRepository.updateGarage(param)

    suspend fun updateGarageList(
        request: GarageListUpdateRequest,
    ): Result<GarageListUpdateResponse> =
        garageRepository.updateGarageList(request)

    /**
     * Server nulls for imageId and purchaseDate become 0, and engineSize is null when modelData is
     * absent.
     */
    private fun BikeInfo.toEntity(
        vin: String,
        vehicleBodyType: String,
        fuelType: String,
        isMain: Boolean
    ) = GarageEntity(
        garageId = garageId,
        bikeId = bikeId,
        nickname = nickname,
        modelName = modelName,
        modelId = modelId,
        imagePath = imagePath,
        imageId = imageId ?: 0,
        imageName = imageName,
        totalDistance = totalDistance,
        purchaseDate = purchaseDate ?: 0L,
        etcStatus = etcStatus,
        isScrapped = isScrapped,
        isMain = isMain,
        engineSize = modelData?.engineSize,
        fuelEfficiency = fuelEfficiency,
        vin = vin,
        vehicleBodyType = vehicleBodyType,
        fuelType = fuelType,
        fuelCapacity = fuelCapacity,
    )
}
