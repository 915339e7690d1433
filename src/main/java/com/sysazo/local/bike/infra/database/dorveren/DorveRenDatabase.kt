/*
 * Room database base class that hands out the DorveRenDao for header and point access.
 */
package com.sysazo.local.bike.infra.database.dorveren

import androidx.room.RoomDatabase

abstract class DorveRenDatabase : RoomDatabase() {
    abstract fun dorveRenDao(): DorveRenDao
}
