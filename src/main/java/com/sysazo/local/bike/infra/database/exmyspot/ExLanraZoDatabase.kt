/*
 * Room database base class exposing two data access objects, ExLanraZoDao and ExMyFolderDao, both
 * imported from the mydata package.
 */
package com.sysazo.local.bike.infra.database.exmyspot

import androidx.room.RoomDatabase

import com.sysazo.local.bike.infra.database.mydata.ExMyFolderDao
import com.sysazo.local.bike.infra.database.mydata.ExLanraZoDao

abstract class ExLanraZoDatabase : RoomDatabase() {
    abstract fun exLanraZo(): ExLanraZoDao

    abstract fun exMyFolder(): ExMyFolderDao
}
