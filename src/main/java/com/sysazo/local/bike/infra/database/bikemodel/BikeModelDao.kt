/*
 * Room access to the bike_model table. insertAll and deleteAll replace rows wholesale, getAll
 * reads them back, and the maker and engine-size queries reduce rows to distinct comma-joined id
 * and name strings.
 */
package com.sysazo.local.bike.infra.database.bikemodel

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue

@Dao
interface BikeModelDao {
    companion object {
        private const val EXCLUDE_OTHER_ENGINE_SIZE = " AND engine_size != '9999'"
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(bikeModels: List<BikeModelEntity>)

    @Query("DELETE FROM bike_model")
    suspend fun deleteAll()

    @Query("SELECT * FROM bike_model")
    suspend fun getAll(): List<BikeModelEntity>

    @Query("SELECT * FROM bike_model")
    suspend fun getAllEngineSizeItems(): List<EngineSizeValue>

    /**
     * Each row comes back as one 'id,name' string: maker_id 3 with maker_name 'X' gives '3,X'.
     * DISTINCT drops repeated pairs.
     */
    @Query("SELECT DISTINCT maker_id || ',' || maker_name FROM bike_model")
    suspend fun getAllMakers(): List<String>

    /**
     * Uses the same 'id,name' form as getAllMakers, but rows whose engine_size is '9999' are left
     * out.
     */
    @Query("SELECT DISTINCT engine_size || ',' || engine_size_name FROM bike_model WHERE engine_size !='9999'")
    suspend fun getAllEngineSizes(): List<String>

}
