/*
 * Room database whose only table holds RecentLogEntity rows, at schema version 1 with no exported
 * schema.
 */
package com.sysazo.local.bike.infra.database.recentlog

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RecentLogEntity::class], version = 1, exportSchema = false)
abstract class RecentLogDatabase: RoomDatabase() {
    abstract fun recentLogDao(): RecentLogDao

    companion object {
        const val DATABASE_NAME = "recent_log.db"
    }
}
