/*
 * Declares storage calls on garage entities: bulk and single inserts, one-shot and Flow-based
 * reads of all entries or the main bike, lookups by garage or bike id, and deletions.
 */
package com.sysazo.local.bike.infra.database.garage

import kotlinx.coroutines.flow.Flow

/**
 * The observe methods are non-suspend and return Flow values; the rest suspend.
 */
interface GarageDao {
    suspend fun insertAll(entities: List<GarageEntity>)

    suspend fun insert(entity: GarageEntity)

    fun observeAll(): Flow<List<GarageEntity>>

    suspend fun getAll(): List<GarageEntity>

    fun observeMainBike(): Flow<GarageEntity?>

    suspend fun getMainBike(): GarageEntity?

    suspend fun getByGarageId(garageId: Int): GarageEntity?

    suspend fun getByBikeId(bikeId: Int): GarageEntity?

    suspend fun clearMainBike()

    suspend fun setMainBike(garageId: Int)

    suspend fun deleteByGarageId(garageId: Int)

    suspend fun deleteAll()

    suspend fun clearLocalFields(garageId: Int)

    suspend fun clearAllLocalFields()

    /**
     * Sets vin, body type, and fuel type together for one garage id.
     */
    suspend fun updateLocalFields(
        garageId: Int,
        vin: String,
        vehicleBodyType: String,
        fuelType: String
    )
}
