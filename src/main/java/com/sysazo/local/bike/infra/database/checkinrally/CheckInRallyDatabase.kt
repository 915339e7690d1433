/*
 * Room database base class exposing the check-in rally data access object.
 */
package com.sysazo.local.bike.infra.database.checkinrally

import androidx.room.RoomDatabase

abstract class CheckInRallyDatabase : RoomDatabase() {

    abstract fun checkInRally(): CheckInRallyDao
}
