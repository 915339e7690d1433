/*
 * Room database base class exposing the garage data access object.
 */
package com.sysazo.local.bike.infra.database.garage

import androidx.room.RoomDatabase

abstract class GarageDatabase : RoomDatabase() {
    abstract fun garageDao(): GarageDao
}
