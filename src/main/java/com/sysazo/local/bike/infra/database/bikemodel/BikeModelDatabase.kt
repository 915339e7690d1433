/*
 * Room database holding only the bike_model table, at schema version 2, with one accessor for its
 * DAO.
 */
package com.sysazo.local.bike.infra.database.bikemodel

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [BikeModelEntity::class], version = 2, exportSchema = false)
abstract class BikeModelDatabase : RoomDatabase() {
    abstract fun bikeModelDao(): BikeModelDao
}
