/*
 * Room database holding the area, folder, spot and spot-history tables, with one abstract accessor
 * per DAO whose implementation Room generates.
 */
package com.sysazo.local.bike.infra.database.mydata

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sysazo.local.bike.infra.database.mydata.data.MyAreaEntity
import com.sysazo.local.bike.infra.database.mydata.data.MyFolderEntity
import com.sysazo.local.bike.infra.database.mydata.data.LanraZoEntity
import com.sysazo.local.bike.infra.database.mydata.data.SpotHistoryEntity

/**
 * Version 1 with exportSchema off, so no schema file is written at build time.
 */
@Database(
    entities = [
        MyAreaEntity::class,
        MyFolderEntity::class,
        LanraZoEntity::class,
        SpotHistoryEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class MyDataDatabase : RoomDatabase() {
    abstract fun myArea(): MyAreaDao
    abstract fun myFolder(): MyFolderDao
    abstract fun lanraZo(): LanraZoDao
    abstract fun spotHistory(): SpotHistoryDao
}
