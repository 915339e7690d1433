/*
 * Room database base class for emergency call history, with a constant that names its database
 * file.
 */
package com.sysazo.local.bike.infra.database.emergencycall

import androidx.room.RoomDatabase

abstract class EmergencyHistoryDatabase : RoomDatabase() {
    abstract fun emergencyCallHistoryDao(): EmergencyHistoryDao

    companion object {
        const val DATABASE_NAME = "emergency_call_history.db"
    }
}
