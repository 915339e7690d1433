/*
 * Copies data from a legacy garage database into the current local garage list once, then sets a
 * preference flag so later calls return straight away. All callers go through one mutex shared by
 * every instance, and the work runs on the IO dispatcher. Depending on membership, it either fills
 * empty VIN, body type and fuel type fields from matching legacy rows, or restores the main bike.
 * Some early exits leave the flag unset so a later call retries, while others mark the migration
 * finished.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.LegacyGarageRepository
import com.sysazo.local.bike.infra.database.garage.GarageEntity
import com.sysazo.local.bike.infra.database.legacy.LegacyGarageRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.settings.MainBikePrefs
import timber.log.Timber
import app.util8.getPrefBoolean
import app.util8.putPrefBoolean

class LegacyGarageMigrationUseCase(
    private val legacyRepository: LegacyGarageRepository,
    private val garageUseCase: GarageUseCase,
    private val memberUseCase: MemberUseCase,
    private val garagePref: MainBikePrefs,
) {

    suspend fun migrateIfNeeded(
        isServerStateResolved: Boolean,
    ): Boolean {
        // The mutex lives in the companion object, so calls from separate instances still run one
        // at a time and a waiting call sees the flag written by the one before it.
        return migrationMutex.withLock {
            withContext(Dispatchers.IO) {
                migrateIfNeededInternal(isServerStateResolved)
            }
        }
    }

    private suspend fun migrateIfNeededInternal(
        isServerStateResolved: Boolean,
    ): Boolean {
        // Once the flag is true, the method returns false without touching either database.
        if (getPrefBoolean(context = garagePref.context, "garage_pref", "legacy_garage_migrated", false)) {
            return false
        }

        if (!legacyRepository.hasLegacyDatabase()) {
            finish("legacy database not found")
            return false
        }

        // This check and the empty-list check below return without calling finish, so a later call
        // tries again.
        if (!isServerStateResolved) {
            Timber.tag(TAG).d("skip migration: server state is not resolved")
            return false
        }

        val currentList = garageUseCase.getGarageListFromLocal()
        if (currentList.isEmpty()) {
            Timber.tag(TAG).d("skip migration: no garage in v2 yet")
            return false
        }

        val legacyListResult = legacyRepository.getLegacyGarageList()
        // A read failure counts as final: the flag is set and the legacy data is never read again.
        legacyListResult.exceptionOrNull()?.let {
            Timber.tag(TAG).e(it, "failed to read legacy garage")
            finish("legacy garage is unreadable")
            return false
        }

        val legacyList = legacyListResult.getOrThrow()
        // Stops only when there are no legacy rows and no stored main bike id, because
        // migrateMainBike can still fall back to the preference.
        if (legacyList.isEmpty() && garagePref.getMainBikeId() == null) {
            finish("legacy garage is empty")
            return false
        }

        var hasUpdated = false
        if (migrateLocalFields(legacyList, currentList)) {
            hasUpdated = true
        }
        if (migrateMainBike(legacyList, currentList)) {
            hasUpdated = true
        }
        finish("legacy=${legacyList.size} current=${currentList.size} updated=$hasUpdated")
        return hasUpdated
    }

    private suspend fun migrateLocalFields(
        rows: List<LegacyGarageRow>,
        currentList: List<GarageEntity>,
    ): Boolean {
        // Local fields are migrated only for safety members and the main bike only for others, so
        // at most one of the two calls can report an update.
        if (!memberUseCase.isSafetyMember) return false
        var hasUpdated = false
        val currentMap = currentList.associateBy { it.garageId }
        rows.forEach { row ->
            val garage = currentMap[row.garageId] ?: return@forEach
            val updatedGarage = mergeLocalFields(garage, row) ?: return@forEach
            garageUseCase.updateLocalFields(
                garageId = row.garageId,
                vin = updatedGarage.vin,
                vehicleBodyType = updatedGarage.vehicleBodyType,
                fuelType = updatedGarage.fuelType,
            )
            hasUpdated = true
        }
        return hasUpdated
    }

    private suspend fun migrateMainBike(
        rows: List<LegacyGarageRow>,
        currentList: List<GarageEntity>,
    ): Boolean {
        if (memberUseCase.isSafetyMember) return false
        // Nothing changes if a main bike that is not scrapped already exists.
        if (currentList.any { it.isMain && !it.isScrapped }) return false

        // Legacy rows that carry a main flag take precedence over the stored main bike id
        val mainBikeId = when {
            // If some row has a non-null flag but none is true, the result is null and the
            // preference is never read; for example, flags [false, null] give no main bike even
            // when a stored id exists.
            rows.any { it.isMain != null } -> rows.firstOrNull { it.isMain == true }?.garageId
            else -> garagePref.getMainBikeId()
        } ?: return false
        val targetGarage = currentList.firstOrNull { it.garageId == mainBikeId } ?: return false
        if (targetGarage.isScrapped) return false
        // Reports an update only when setMainBike succeeds.
        return garageUseCase.setMainBike(targetGarage.garageId).isSuccess
    }

    // Fills empty local fields from the legacy row; null when nothing changed
    private fun mergeLocalFields(
        garage: GarageEntity,
        row: LegacyGarageRow,
    ): GarageEntity? {
        // ifEmpty keeps a non-empty current value, while an empty one takes the legacy value or
        // stays empty if that value is null.
        val mergedGarage = garage.copy(
            vin = garage.vin.ifEmpty { row.vin.orEmpty() },
            vehicleBodyType = garage.vehicleBodyType.ifEmpty { row.vehicleBodyType.orEmpty() },
            fuelType = garage.fuelType.ifEmpty { row.fuelType.orEmpty() },
        )
        // Comparing the merged copy with the original shows whether any of the three fields was
        // filled.
        return if (mergedGarage == garage) null else mergedGarage
    }

    private fun finish(reason: String) {
        // Setting the flag here makes every path that calls finish permanent; the reason is only
        // logged.
        putPrefBoolean(context = garagePref.context, "garage_pref", "legacy_garage_migrated", true)
        Timber.tag(TAG).d("legacy garage migration finished: %s", reason)
    }

    companion object {
        private const val TAG = "LegacyGarageMigration"
        private val migrationMutex = Mutex()
    }
}
