package com.sysazo.local.bike.infra.database.garage

import dy.f_2

/**
 * The observe methods are non-suspend and return f_2 values; the rest suspend.
 */
interface GarageDao {
    suspend fun insertAll(entities: List<GarageEntity>)

    suspend fun insert(entity: GarageEntity)

    fun observeAll(): f_2<List<GarageEntity>>

    suspend fun getAll(): List<GarageEntity>

    fun observeMainBike(): f_2<GarageEntity?>

    /**
     * Nullable because no main bike may be stored.
     */
    suspend fun getMainBike(): GarageEntity?

    suspend fun getByGarageId(garageId: Int): GarageEntity?

    suspend fun getByBikeId(bikeId: Int): GarageEntity?

    suspend fun clearMainBike()

    suspend fun setMainBike(garageId: Int)

    suspend fun deleteByGarageId(garageId: Int)

    suspend fun deleteAll()

    suspend fun clearLocalFields(garageId: Int)

    suspend fun clearAllLocalFields()

    suspend fun updateLocalFields(
        garageId: Int,
        vin: String,
        vehicleBodyType: String,
        fuelType: String
    )
}
